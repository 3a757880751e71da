/*
 * Stands in for the platform service's task that shows a dialog with a title and message on an
 * activity (on its UI thread). With no activity there is nothing to show it on. The dispatcher
 * only runs it.
 */
package dispatch;

import android.app.Activity;
import android.app.AlertDialog;

public final class ShowDialogTask implements Runnable {
    private final Activity activity;
    private final String title;
    private final String message;

    public ShowDialogTask(Dispatcher dispatcher, Activity activity, String title, String message) {
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() ->
                new AlertDialog.Builder(activity).setTitle(title).setMessage(message).show());
    }
}
