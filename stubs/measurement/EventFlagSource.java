/*
 * Stands in for the measurement SDK's event-flag source: one shared instance whose supplier yields
 * the current EventFlags. The flags are off until a supplier with other flags is put in.
 */
package measurement;

import flags.FlagSupplier;

public final class EventFlagSource {
    public static final EventFlagSource INSTANCE = new EventFlagSource();

    private static final EventFlags DEFAULT_FLAGS = new EventFlags(Boolean.FALSE);

    public volatile FlagSupplier supplier = () -> DEFAULT_FLAGS;
}
