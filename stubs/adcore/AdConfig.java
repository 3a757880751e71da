/* Stands in for the ad SDK's configuration record, made from its version number. */
package adcore;

public final class AdConfig {
    public final int version;

    public AdConfig(int version) {
        this.version = version;
    }
}
