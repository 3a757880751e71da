/*
 * Obfuscated name of org.apache.commons.csv.CSVFormat, kept for the app's CSV code: L = DEFAULT,
 * f = withFirstRecordAsHeader, g = withHeader. CSVFormat is final, so this holds one.
 */
package tc;

import org.apache.commons.csv.CSVFormat;

public final class a_2 {
    public static final a_2 L = new a_2(CSVFormat.DEFAULT);

    public final CSVFormat format;

    public a_2(CSVFormat format) {
        this.format = format;
    }

    public a_2 f() {
        return new a_2(format.builder().setHeader().setSkipHeaderRecord(true).build());
    }

    public a_2 g(String... header) {
        return new a_2(format.builder().setHeader(header).build());
    }
}
