/* Obfuscated name of androidx.lifecycle.Observer (c = onChanged), kept for the decompiled observers. */
package androidx.lifecycle;

public interface f0_2 extends Observer<Object> {
    void c(Object value);

    @Override
    default void onChanged(Object value) {
        c(value);
    }
}
