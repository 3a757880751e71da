/*
 * Obfuscated name of kotlinx.coroutines.BuildersKt, kept for the one decompiled caller (ListObserver)
 * whose Observer.onChanged cannot throw the InterruptedException runBlocking declares:
 * d = runBlocking$default.
 */
package c1;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class g0_2 {
    private g0_2() {
    }

    public static Object d(CoroutineContext context, Function2 block, int mask, Object marker) {
        try {
            return BuildersKt.runBlocking((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, block);
        } catch (InterruptedException e) {
            // Kotlin callers see no checked exception here; the interrupt goes on unchecked.
            throw new RuntimeException(e);
        }
    }
}
