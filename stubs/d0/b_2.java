/* Obfuscated name of kotlin.ResultKt (h = throwOnFailure), kept for the decompiled callers. */
package d0;

import kotlin.ResultKt;

public final class b_2 {
    private b_2() {
    }

    public static void h(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
