/* Stands in for the ad SDK's debug-logging state: whether the enablement updater has run, under lock. */
package adcore;

public final class AdDebugLogState {
    public static final Object lock = new Object();

    /** Set by adclient.DebugLogUpdater when it starts; read under lock. */
    public static boolean updaterRan;

    private AdDebugLogState() {
    }
}
