/*
 * Obfuscated name of org.apache.commons.csv.CSVParser, kept for the app's CSV code: built from a
 * Reader and a format, it iterates the records (as tc.d_2). CSVParser is final, so this holds one.
 */
package tc;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

public final class b_2 implements Iterable<d_2>, Closeable {
    public final CSVParser parser;

    public b_2(Reader reader, a_2 format) throws IOException {
        this.parser = CSVParser.parse(reader, format.format);
    }

    @Override
    public Iterator<d_2> iterator() {
        final Iterator<CSVRecord> records = parser.iterator();
        return new Iterator<d_2>() {
            @Override
            public boolean hasNext() {
                return records.hasNext();
            }

            @Override
            public d_2 next() {
                return new d_2(records.next());
            }
        };
    }

    @Override
    public void close() throws IOException {
        parser.close();
    }
}
