/* Stands in for the measurement SDK's event flags: one flag value, read through value(). */
package measurement;

public final class EventFlags {
    private final Object value;

    public EventFlags(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
