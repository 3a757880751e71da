/* Obfuscated name of kotlin.jvm.functions.Function0 (b = invoke), kept for the decompiled callers. */
package aa;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
    R b();

    @Override
    default R invoke() {
        return q9.m_2.toUnit(b());
    }
}
