/* Stands in for the platform service's task that answers the name query from the dispatcher's state. */
package dispatch;

public final class QueryNameTask extends QueryTask {
    public static final String KEY = "name";

    public QueryNameTask(Dispatcher dispatcher, ResultFuture result) {
        super(dispatcher, result, KEY);
    }
}
