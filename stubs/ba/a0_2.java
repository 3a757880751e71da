/* Obfuscated name of kotlin.jvm.internal.Reflection (a = getOrCreateKotlinClass), kept for the decompiled callers. */
package ba;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class a0_2 {
    private a0_2() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
