/*
 * Obfuscated name of org.apache.commons.csv.CSVPrinter, kept for the app's CSV code: built from an
 * Appendable and a format (printing its header first), a = printRecord. CSVPrinter is final, so this
 * holds one.
 */
package tc;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import org.apache.commons.csv.CSVPrinter;

public final class c_2 implements Flushable, Closeable {
    public final CSVPrinter printer;

    public c_2(Appendable out, a_2 format) throws IOException {
        this.printer = new CSVPrinter(out, format.format);
    }

    public void a(Object... values) throws IOException {
        printer.printRecord(values);
    }

    @Override
    public void flush() throws IOException {
        printer.flush();
    }

    @Override
    public void close() throws IOException {
        printer.close();
    }
}
