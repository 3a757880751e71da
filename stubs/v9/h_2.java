/*
 * Obfuscated name of kotlin.coroutines.jvm.internal.SuspendLambda, kept for the decompiled callers:
 * q = create(value, completion), s = invokeSuspend(result). Like SuspendLambda it is a
 * ContinuationImpl that is also a function of the given arity; it implements FunctionBase raw (as
 * the callers implement the raw function shims) and is a t9.d_2, as the callers cast it to one.
 */
package v9;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.internal.FunctionBase;

@SuppressWarnings("rawtypes")
public abstract class h_2 extends ContinuationImpl implements FunctionBase, SuspendFunction, t9.d_2<q9.m_2> {
    private final int arity;

    public h_2(int arity, t9.d_2 completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    public t9.d_2<q9.m_2> q(Object value, t9.d_2<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public abstract Object s(Object result);

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) q(value, t9.d_2.of(completion));
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return q9.m_2.toUnit(s(result));
    }
}
