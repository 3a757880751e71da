/* Stands in for the ad SDK's future callback that only reports a failure, under the task's name. */
package adcore;

import adclient.AdLog;

public final class LoggingCallback {
    private final String name;

    public LoggingCallback(String name) {
        this.name = name;
    }

    public void onSuccess(Object result) {
        // A success needs no report.
    }

    public void onFailure(Throwable error) {
        AdLog.warn("Task failed: " + name, error);
    }
}
