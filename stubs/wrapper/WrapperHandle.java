/* Stands in for the platform's object wrapper: an opaque handle to an object handed across the bridge. */
package wrapper;

public final class WrapperHandle {
    final Object target;

    public WrapperHandle(Object target) {
        this.target = target;
    }
}
