/* Stands in for the platform service's task that answers the token query from the dispatcher's state. */
package dispatch;

public final class QueryTokenTask extends QueryTask {
    public static final String KEY = "token";

    public QueryTokenTask(Dispatcher dispatcher, ResultFuture result) {
        super(dispatcher, result, KEY);
    }
}
