/*
 * Obfuscated name of kotlin.Unit (a = Unit.INSTANCE), kept for the decompiled callers, which use it
 * as a type argument. kotlin.Unit is final, so this is a separate class; toUnit turns its instance
 * back into kotlin.Unit wherever a value leaves the decompiled code (the function and continuation
 * shims of aa, t9, v9, e8 and h1).
 */
package q9;

import kotlin.Unit;

public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T toUnit(T value) {
        return value == a ? (T) Unit.INSTANCE : value;
    }

    @Override
    public String toString() {
        return Unit.INSTANCE.toString();
    }
}
