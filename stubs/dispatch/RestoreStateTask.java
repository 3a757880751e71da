/* Stands in for the platform service's task that restores the dispatcher's state from a bundle. */
package dispatch;

import android.os.Bundle;

public final class RestoreStateTask implements Runnable {
    private final Dispatcher dispatcher;
    private final Bundle data;

    public RestoreStateTask(Dispatcher dispatcher, Bundle data) {
        this.dispatcher = dispatcher;
        this.data = data;
    }

    @Override
    public void run() {
        if (data == null) {
            return;
        }
        synchronized (dispatcher.state) {
            dispatcher.state.putAll(data);
        }
    }
}
