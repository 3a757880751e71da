package app.quiz;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Wraps a plain callback so it can be passed where a suspend function is expected
public final class SuspendConversionAdapter extends FunctionReferenceImpl implements Function1 {

    public SuspendConversionAdapter(Object callback) {
        super(1, callback, Intrinsics.Kotlin.class,
                "suspendConversion0",
                "invoke$suspendConversion0(Lkotlin/jvm/functions/Function0;" +
                        "Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public final Object invoke(Object continuation) {
        Object result = ((Function0) receiver).invoke();
        // A COROUTINE_SUSPENDED result is passed through. Any other result is replaced by
        // Unit.INSTANCE.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        } else {
            return Unit.INSTANCE;
        }
    }
}
