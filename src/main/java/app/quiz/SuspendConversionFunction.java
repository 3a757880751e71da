package app.quiz;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lets the zero-argument function held in w be called with a continuation argument.
 */
public final class SuspendConversionFunction extends FunctionReferenceImpl implements Function1 {
    // Runs the wrapped plain function as a suspend call
    @Override
    public Object invoke(final Object o) {
        final Continuation continuation = (Continuation)o;
        final Object result = ((Function0)this.receiver).invoke();
        // Any result other than COROUTINE_SUSPENDED is replaced by Unit.INSTANCE, so callers never see
        // the function's own return value.
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }

    public SuspendConversionFunction(final Object o) {
        super(1, o, Intrinsics.Kotlin.class, "suspendConversion0", "invoke$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }
}
