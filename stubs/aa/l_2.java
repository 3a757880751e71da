/*
 * Obfuscated name of kotlin.jvm.functions.Function1 (j = invoke), kept for the decompiled callers.
 * A suspend block handed to the coroutine runtime receives a plain Continuation, which invoke passes
 * on as a t9.d_2 (the callers cast it to that).
 */
package aa;

import kotlin.jvm.functions.Function1;

public interface l_2<P1, R> extends Function1<P1, R> {
    R j(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return q9.m_2.toUnit(j(t9.d_2.adapt(p1)));
    }
}
