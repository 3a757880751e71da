/*
 * Stands in for the ad SDK's listenable future: a task whose listeners run on their executors once
 * it is done (at once if it already is).
 */
package adcore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public class AdFuture extends FutureTask<Object> {
    private final List<Runnable> pending = new ArrayList<>();

    public AdFuture(Callable<Object> work) {
        super(work);
    }

    public void addListener(Runnable listener, Executor executor) {
        synchronized (pending) {
            if (!isDone()) {
                pending.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    protected void done() {
        List<Runnable> toRun;
        synchronized (pending) {
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
    }
}
