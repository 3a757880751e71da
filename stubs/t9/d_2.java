/*
 * Obfuscated name of kotlin.coroutines.Continuation, kept for the decompiled callers. It is a
 * Continuation itself; its type argument only documents the result, as Java source cannot give
 * the decompiled SuspendLambda classes (Continuation<Object>) another one. A plain Continuation from the coroutine runtime or from Kotlin code is passed
 * in through of(), which wraps it in a Frame: a one-step ContinuationImpl that hands its result on
 * to the wrapped continuation, as the frame of a Kotlin suspend function would (so interception and
 * the context work as usual).
 */
package t9;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface d_2<T> extends Continuation<Object> {

    @SuppressWarnings("unchecked")
    static <T> d_2<T> of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof d_2) {
            return (d_2<T>) continuation;
        }
        return (d_2<T>) new Frame((Continuation<Object>) continuation);
    }

    /** Wraps value if it is a plain Continuation, otherwise returns it unchanged. */
    @SuppressWarnings("unchecked")
    static <V> V adapt(V value) {
        return value instanceof Continuation ? (V) of((Continuation<Object>) value) : value;
    }

    final class Frame extends ContinuationImpl implements d_2<Object> {
        Frame(Continuation<Object> completion) {
            super(completion);
        }

        @Override
        protected Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            return q9.m_2.toUnit(result);
        }
    }
}
