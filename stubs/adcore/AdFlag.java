/* Stands in for the ad SDK's flag: a named value that reads as its default here (no flag service). */
package adcore;

public final class AdFlag<T> {
    public final String name;
    private final T defaultValue;

    public AdFlag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public T value() {
        return defaultValue;
    }
}
