/*
 * Obfuscated name of ActivityResultCallback (b = onActivityResult), for the StartActivityForResult
 * callers. The real ActivityResult is handed on as its obfuscated view a_2.
 */
package androidx.activity.result;

public interface b_2 extends ActivityResultCallback<ActivityResult> {
    void b(Object result);

    @Override
    default void onActivityResult(ActivityResult result) {
        b(new a_2(result));
    }
}
