/* Stands in for the ad SDK's result type that a ResultConsumer accepts. */
package adcore;

public class AdResult {
}
