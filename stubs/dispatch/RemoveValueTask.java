/* Stands in for the platform service's task that removes a stored value from the dispatcher. */
package dispatch;

public final class RemoveValueTask implements Runnable {
    private final Dispatcher dispatcher;
    private final String value;

    public RemoveValueTask(Dispatcher dispatcher, String value) {
        this.dispatcher = dispatcher;
        this.value = value;
    }

    @Override
    public void run() {
        dispatcher.values.remove(value);
    }
}
