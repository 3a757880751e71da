/* Obfuscated name of kotlin.coroutines.intrinsics.CoroutineSingletons, kept for the decompiled callers. */
package u9;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private a_2() {
    }
}
