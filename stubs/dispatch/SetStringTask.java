/* Stands in for the platform service's task that stores a value with the dispatcher. */
package dispatch;

public final class SetStringTask implements Runnable {
    private final Dispatcher dispatcher;
    private final String value;

    public SetStringTask(Dispatcher dispatcher, String value) {
        this.dispatcher = dispatcher;
        this.value = value;
    }

    @Override
    public void run() {
        dispatcher.values.add(value);
    }
}
