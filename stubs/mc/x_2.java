/*
 * Obfuscated name of the flow FlowKt.combine(flow, flow2, transform) makes, kept for the decompiled
 * callers: a Flow that hands collect on to the real combine.
 */
package mc;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class x_2<T1, T2, R> implements e_2<R> {
    private final Flow<R> combined;

    public x_2(Flow<? extends T1> flow, Flow<? extends T2> flow2, Function3 transform) {
        this.combined = FlowKt.combine(flow, flow2, transform);
    }

    @Override
    public Object collect(FlowCollector<? super R> collector, Continuation<? super kotlin.Unit> continuation) {
        return combined.collect(collector, continuation);
    }
}
