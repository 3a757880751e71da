/*
 * Obfuscated name of kotlin.jvm.functions.Function2 (g = invoke), kept for the decompiled callers.
 * A suspend block (CoroutineScope, Continuation) receives a plain Continuation from the coroutine
 * runtime, which invoke passes on as a t9.d_2 (the callers cast it to that).
 */
package aa;

import kotlin.jvm.functions.Function2;

public interface p<P1, P2, R> extends Function2<P1, P2, R> {
    R g(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return q9.m_2.toUnit(g(p1, t9.d_2.adapt(p2)));
    }
}
