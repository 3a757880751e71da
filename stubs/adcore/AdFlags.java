/* Stands in for the ad SDK's flag registry: only the flags the app's ad code reads. */
package adcore;

public final class AdFlags {
    /** Whether the device's development setting may turn on ad debug logging. */
    public static final AdFlag<Boolean> debugSettingCheck =
            new AdFlag<>("gads:ad_debug_logging_setting_check:enabled", Boolean.TRUE);

    private AdFlags() {
    }
}
