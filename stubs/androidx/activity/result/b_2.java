/*
 * Obfuscated name of ActivityResultCallback (b = onActivityResult). The real ActivityResult is handed
 * on as its obfuscated view a_2. Generic, so that a raw implementation is accepted where Kotlin
 * registers it for a contract's result type.
 */
package androidx.activity.result;

public interface b_2<O> extends ActivityResultCallback<O> {
    void b(Object result);

    @Override
    default void onActivityResult(O result) {
        b(result instanceof ActivityResult ? new a_2((ActivityResult) result) : result);
    }
}
