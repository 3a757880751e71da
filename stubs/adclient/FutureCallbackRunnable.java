/*
 * Stands in for the ad SDK's future listener: once the future is done it hands the result, or the
 * failure, to the callback. kind is the merged listener's variant (2: a logging callback).
 */
package adclient;

import adcore.AdFuture;
import adcore.LoggingCallback;
import java.util.concurrent.ExecutionException;

public final class FutureCallbackRunnable implements Runnable {
    private final AdFuture future;
    private final LoggingCallback callback;
    public final int kind;

    public FutureCallbackRunnable(AdFuture future, LoggingCallback callback, int kind) {
        this.future = future;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object result;
        try {
            result = future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (InterruptedException | RuntimeException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(result);
    }
}
