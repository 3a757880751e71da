/*
 * Stands in for the ad SDK's debug-logging enablement updater: it marks itself as run and, on the
 * default ad executor, turns ad debug logging on or off from the device's development setting.
 */
package adclient;

import adcore.AdDebugLogState;
import adcore.AdExecutors;
import adcore.AdFuture;
import android.content.Context;
import android.provider.Settings;

public final class DebugLogUpdater {
    private final Context context;

    public DebugLogUpdater(Context context) {
        this.context = context;
    }

    public AdFuture update() {
        synchronized (AdDebugLogState.lock) {
            AdDebugLogState.updaterRan = true;
        }
        AdFuture future = new AdFuture(() -> {
            boolean enabled = Settings.Global.getInt(
                    context.getContentResolver(), "development_settings_enabled", 0) != 0;
            AdLog.debugEnabled = enabled;
            return enabled;
        });
        AdExecutors.defaultExecutor.execute(future);
        return future;
    }
}
