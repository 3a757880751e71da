/* Obfuscated name of LifecycleOwnerKt (c = getLifecycleScope), kept for the decompiled callers. */
package androidx.lifecycle;

public final class v_2 {
    private v_2() {
    }

    public static LifecycleCoroutineScope c(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
