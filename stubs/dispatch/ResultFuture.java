/* Stands in for the platform service's result receiver: a task sets the answer, the caller waits for it. */
package dispatch;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ResultFuture {
    private final CountDownLatch delivered = new CountDownLatch(1);
    private volatile String result;

    public void set(String value) {
        result = value;
        delivered.countDown();
    }

    /** The delivered answer, or null if none came within timeoutMs (or the wait was interrupted). */
    public String awaitString(long timeoutMs) {
        try {
            if (!delivered.await(timeoutMs, TimeUnit.MILLISECONDS)) {
                return null;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        return result;
    }
}
