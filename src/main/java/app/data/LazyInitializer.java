/*
 * Holds one value that is built lazily from a function taking an argument, and returns it to every
 * later caller of the same holder; getInstance simply delegates to resolve.
 */
package app.data;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class LazyInitializer<T, A> {
    public Function1<? super A, ? extends T> initializer;
    public volatile T value;

    public LazyInitializer(Function1<? super A, ? extends T> suspendAction) {
        this.initializer = suspendAction;
    }

    /**
     * The name most callers use for resolve.
     */
    public final T getInstance(A a) {
        return resolve(a);
    }

    // Double-checked locking: the initializer runs once, then is released.
    public final T resolve(A a) {
        // The argument matters only on the first build. After resolve(x) stores a value,
        // resolve(y) returns that value and ignores y.
        T t = this.value;
        if (t != null) {
            return t;
        }
        synchronized (this) {
            T t2 = this.value;
            if (t2 == null) {
                Function1<? super A, ? extends T> suspendAction = this.initializer;
                Intrinsics.checkNotNull(suspendAction);
                t2 = suspendAction.invoke(a);
                this.value = t2;
                // Dropping the function lets whatever it captured be garbage-collected.
                this.initializer = null;
            }
            return t2;
        }
    }
}
