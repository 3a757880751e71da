/* Stands in for the platform service's task that answers the version query from the dispatcher's state. */
package dispatch;

public final class QueryVersionTask extends QueryTask {
    public static final String KEY = "version";

    public QueryVersionTask(Dispatcher dispatcher, ResultFuture result) {
        super(dispatcher, result, KEY);
    }
}
