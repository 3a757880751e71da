/*
 * org.apache.commons.csv.CSVRecord under the obfuscated CSV names (its own name is not in the tree):
 * y = values(). CSVRecord is final, so this holds one.
 */
package tc;

import org.apache.commons.csv.CSVRecord;

public final class d_2 {
    public final CSVRecord record;
    public final String[] y;

    public d_2(CSVRecord record) {
        this.record = record;
        this.y = record.values();
    }
}
