/*
 * Wraps SharedPreferences.getInt(String, int) as a three-argument Kotlin function object, so code
 * can call that getter through Function3. The constructor records the arity, owner class, name and
 * JVM signature the reflection support needs. invoke unpacks the boxed arguments and forwards
 * them.
 */
package app.data;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to SharedPreferences.getInt(String, int)
public final class PreferencesGetIntRef extends FunctionReferenceImpl implements Function3 {
   /**
    * A single shared instance; it holds no state, so every caller can reuse it.
    */
   public static final PreferencesGetIntRef INSTANCE = new PreferencesGetIntRef();

   public PreferencesGetIntRef() {
      super(3, SharedPreferences.class, "getInt", "getInt(Ljava/lang/String;I)I", 0);
   }

   @Override
   public Object invoke(final Object p0, final Object p1, final Object p2) {
      final SharedPreferences preferences = (SharedPreferences) p0;
      // The arguments must be a SharedPreferences, a String and a Number; anything else fails the
      // casts with a ClassCastException. The int result is boxed on return.
      return preferences.getInt((String) p1, ((Number) p2).intValue());
   }
}
