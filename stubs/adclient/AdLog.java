/*
 * Stands in for the ad SDK's client log (android.util.Log under the tag "Ads"). Debug lines are
 * written only while ad debug logging is enabled (see DebugLogUpdater).
 */
package adclient;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    static volatile boolean debugEnabled;

    private AdLog() {
    }

    public static void debug(String message) {
        if (debugEnabled) {
            Log.d(TAG, message);
        }
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
