/*
 * Obfuscated name of kotlinx.coroutines.flow.Flow, kept for the decompiled callers. It is a Flow
 * itself; of() wraps a real one, whose collect it hands on to.
 */
package mc;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface e_2<T> extends Flow<T> {
    @SuppressWarnings("unchecked")
    static <T> e_2<T> of(Flow<? extends T> flow) {
        if (flow instanceof e_2) {
            return (e_2<T>) flow;
        }
        return new e_2<T>() {
            @Override
            public Object collect(FlowCollector<? super T> collector, Continuation<? super kotlin.Unit> continuation) {
                return ((Flow<T>) flow).collect(collector, continuation);
            }
        };
    }
}
