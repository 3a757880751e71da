/* Stands in for the ad SDK's consumer of results: each result comes with the request's parameters. */
package adcore;

public interface ResultConsumer {
    void accept(Object obj, AdParams params);
}
