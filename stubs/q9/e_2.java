/*
 * Obfuscated name of kotlin.Lazy, kept for the decompiled callers. It is a Lazy itself, and of wraps a
 * real one (a by-lazy or viewModels() delegate handed in from Kotlin).
 */
package q9;

import kotlin.Lazy;

public interface e_2<T> extends Lazy<T> {
    static <T> e_2<T> of(Lazy<? extends T> lazy) {
        if (lazy instanceof e_2) {
            @SuppressWarnings("unchecked") e_2<T> same = (e_2<T>) lazy;
            return same;
        }
        return new e_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
