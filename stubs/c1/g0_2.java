/*
 * Obfuscated name of kotlinx.coroutines.BuildersKt, kept for the decompiled callers:
 * b = launch$default (the CoroutineStart comes as its ordinal), d = runBlocking$default,
 * i = withContext.
 */
package c1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class g0_2 {
    private g0_2() {
    }

    public static Job b(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask, Object marker) {
        // The bits of mask stand for arguments left at their defaults, as in launch$default.
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start], block);
    }

    public static Object d(CoroutineContext context, Function2 block, int mask, Object marker) {
        try {
            return (BuildersKt.runBlocking((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, block));
        } catch (InterruptedException e) {
            // Kotlin callers see no checked exception here; the interrupt goes on unchecked.
            throw new RuntimeException(e);
        }
    }

    public static Object i(CoroutineContext context, Function2 block, Continuation continuation) {
        return (BuildersKt.withContext(context, block, continuation));
    }
}
