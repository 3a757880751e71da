/* Stands in for the platform service's bridge interface that AppBridge implements. */
package app.bridge;

import android.os.Bundle;

import wrapper.WrapperHandle;

public abstract class BridgeCallbacks {
    public abstract void setStoredValue(String value);

    public abstract void removeValue(String value);

    public abstract String getEndpoint();

    public abstract long getElapsedTime();

    public abstract String getVersion();

    public abstract void showDialog(WrapperHandle wrapper, String title, String message);

    public abstract String getToken();

    public abstract String getName();

    public abstract String getId();

    public abstract void restoreState(Bundle data);

    public abstract void logEvent(String category, String action, Bundle data);
}
