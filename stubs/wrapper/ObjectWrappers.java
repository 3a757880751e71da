/* Stands in for the platform's object-wrapper helper: unwrap gives back the wrapped object. */
package wrapper;

public final class ObjectWrappers {
    private ObjectWrappers() {
    }

    public static Object unwrap(WrapperHandle wrapper) {
        return wrapper.target;
    }
}
