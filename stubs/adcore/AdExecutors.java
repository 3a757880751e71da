/* Stands in for the ad SDK's executors: the default one runs tasks in order on a background thread. */
package adcore;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor defaultExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ad-default");
        thread.setDaemon(true);
        return thread;
    });

    private AdExecutors() {
    }
}
