/* Stands in for the measurement SDK's debug flags: one flag value, read through value(). */
package measurement;

public final class DebugFlags {
    private final Object value;

    public DebugFlags(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
