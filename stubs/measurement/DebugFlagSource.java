/*
 * Stands in for the measurement SDK's debug-flag source: one shared instance whose supplier yields
 * the current DebugFlags. The flags are off until a supplier with other flags is put in.
 */
package measurement;

import flags.FlagSupplier;

public final class DebugFlagSource {
    public static final DebugFlagSource INSTANCE = new DebugFlagSource();

    private static final DebugFlags DEFAULT_FLAGS = new DebugFlags(Boolean.FALSE);

    public volatile FlagSupplier supplier = () -> DEFAULT_FLAGS;
}
