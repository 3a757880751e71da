/* Stands in for the platform service's query task: answers the future with one value of the state. */
package dispatch;

abstract class QueryTask implements Runnable {
    private final Dispatcher dispatcher;
    private final ResultFuture result;
    private final String key;

    QueryTask(Dispatcher dispatcher, ResultFuture result, String key) {
        this.dispatcher = dispatcher;
        this.result = result;
        this.key = key;
    }

    @Override
    public final void run() {
        result.set(dispatcher.query(key));
    }
}
