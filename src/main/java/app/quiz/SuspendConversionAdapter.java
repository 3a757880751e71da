package app.quiz;

// Wraps a plain callback so it can be passed where a suspend function is expected
public final class SuspendConversionAdapter extends ba.i_2 implements aa.l_2 {

    public SuspendConversionAdapter(Object callback) {
        super(1, callback, ba.m_2.a_2.class,
                "suspendConversion0",
                "invoke$suspendConversion0(Lkotlin/jvm/functions/Function0;" +
                        "Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public final Object j(Object continuation) {
        Object result = ((aa.a_2) w).b();
        // A COROUTINE_SUSPENDED result is passed through. Any other result is replaced by
        // q9.m_2.a.
        if (result == u9.a_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return q9.m_2.a;
        }
    }
}
