/* Obfuscated name of the DataBindingComponent type, kept for the decompiled caller. */
package androidx.databinding;

public interface b_2 {
}
