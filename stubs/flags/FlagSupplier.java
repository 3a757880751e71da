/* Stands in for the ad SDK's flag supplier (a Guava-style Supplier of a flag value). */
package flags;

public interface FlagSupplier {
    Object get();
}
