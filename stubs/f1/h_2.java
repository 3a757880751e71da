/*
 * Obfuscated name of kotlinx.coroutines.flow.FlowKt (l = flowOn, g = distinctUntilChanged), kept for
 * the decompiled caller; hands on to the real operators.
 */
package f1;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class h_2 {
    private h_2() {
    }

    public static <T> Flow<T> l(Flow<? extends T> flow, CoroutineContext context) {
        @SuppressWarnings("unchecked") Flow<T> source = (Flow<T>) flow;
        return FlowKt.flowOn(source, context);
    }

    public static <T> Flow<T> g(Flow<? extends T> flow) {
        @SuppressWarnings("unchecked") Flow<T> source = (Flow<T>) flow;
        return FlowKt.distinctUntilChanged(source);
    }
}
