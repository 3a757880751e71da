/*
 * Obfuscated name of ActivityResultCallback (b = onActivityResult). The real ActivityResult is handed
 * on as its obfuscated view a_2.
 */
package androidx.activity.result;

public interface b_2 extends ActivityResultCallback<Object> {
    void b(Object result);

    @Override
    default void onActivityResult(Object result) {
        b(result instanceof ActivityResult ? new a_2((ActivityResult) result) : result);
    }
}
