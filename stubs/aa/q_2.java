/* Obfuscated name of kotlin.jvm.functions.Function3 (f = invoke), kept for the decompiled callers. */
package aa;

import kotlin.jvm.functions.Function3;

public interface q_2<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
    R f(P1 p1, P2 p2, P3 p3);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3) {
        return q9.m_2.toUnit(f(p1, p2, t9.d_2.adapt(p3)));
    }
}
