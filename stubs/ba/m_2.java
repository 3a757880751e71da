/*
 * Obfuscated name of kotlin.jvm.internal.Intrinsics, kept for the decompiled callers: a = areEqual,
 * c = checkNotNull, d = checkNotNullExpressionValue, e = checkNotNullParameter, j = stringPlus,
 * l = throwUninitializedPropertyAccessException. a_2 is Intrinsics.Kotlin, the owner class named by
 * references to suspend conversions.
 */
package ba;

import kotlin.jvm.internal.Intrinsics;

public final class m_2 {
    private m_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object object) {
        Intrinsics.checkNotNull(object);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static String j(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }

    public static void l(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static class a_2 {
        private a_2() {
        }
    }
}
