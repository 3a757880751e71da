/* Stands in for the ad SDK's request parameters handed to a ResultConsumer with each result. */
package adcore;

public class AdParams {
}
