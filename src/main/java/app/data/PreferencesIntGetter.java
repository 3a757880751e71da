/*
 * Function reference to SharedPreferences.getInt that takes preferences, key and default, and
 * returns the stored or default int boxed as Integer.
 */
package app.data;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PreferencesIntGetter extends FunctionReferenceImpl implements Function3 {
    public static final PreferencesIntGetter instance = new PreferencesIntGetter();

    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The default may arrive as any Number and is narrowed by intValue, so 7L gives 7 and 2.9
        // gives 2.
        return invoke((SharedPreferences) obj, (String) obj2, ((Number) obj3).intValue());
    }

    public PreferencesIntGetter() {
        super(3, SharedPreferences.class, "getInt", "getInt(Ljava/lang/String;I)I", 0);
    }

    public final Integer invoke(SharedPreferences sharedPreferences, String str, int i) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "p0");
        return sharedPreferences.getInt(str, i);
    }
}
