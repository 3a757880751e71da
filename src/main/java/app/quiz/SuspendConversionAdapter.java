package app.quiz;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


// Wraps a plain callback so it can be passed where a suspend function is expected
public final class SuspendConversionAdapter extends ba.i_2 implements aa.l_2 {

    public SuspendConversionAdapter(Object callback) {
        super(1, callback, Intrinsics.Kotlin.class,
                "suspendConversion0",
                "invoke$suspendConversion0(Lkotlin/jvm/functions/Function0;" +
                        "Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public final Object j(Object continuation) {
        Object result = ((Function0) w).invoke();
        // A COROUTINE_SUSPENDED result is passed through. Any other result is replaced by
        // q9.m_2.a.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        } else {
            return q9.m_2.a;
        }
    }
}
