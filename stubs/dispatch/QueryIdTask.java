/* Stands in for the platform service's task that answers the id query from the dispatcher's state. */
package dispatch;

public final class QueryIdTask extends QueryTask {
    public static final String KEY = "id";

    public QueryIdTask(Dispatcher dispatcher, ResultFuture result) {
        super(dispatcher, result, KEY);
    }
}
