package app.quiz;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


/**
 * Lets the zero-argument function held in w be called with a continuation argument.
 */
public final class SuspendConversionFunction extends ba.i_2 implements aa.l_2 {
    // Runs the wrapped plain function as a suspend call
    @Override
    public Object j(final Object o) {
        final t9.d_2 continuation = (t9.d_2)o;
        final Object result = ((Function0)this.w).invoke();
        // Any result other than COROUTINE_SUSPENDED is replaced by q9.m_2.a, so callers never see
        // the function's own return value.
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? q9.m_2.a : result;
    }

    public SuspendConversionFunction(final Object o) {
        super(1, o, Intrinsics.Kotlin.class, "suspendConversion0", "invoke$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }
}
