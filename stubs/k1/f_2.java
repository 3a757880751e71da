/*
 * Obfuscated name of androidx.sqlite.db.SupportSQLiteStatement, kept for the generated DAO code:
 * J = bindLong, y = bindNull, s = bindString, u = executeUpdateDelete, W = executeInsert. It wraps
 * the statement the database gives out and is itself a SupportSQLiteStatement.
 */
package k1;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.io.IOException;

public final class f_2 implements SupportSQLiteStatement {
    public final SupportSQLiteStatement delegate;

    private f_2(SupportSQLiteStatement delegate) {
        this.delegate = delegate;
    }

    public static f_2 of(SupportSQLiteStatement statement) {
        return statement instanceof f_2 ? (f_2) statement : new f_2(statement);
    }

    public void J(int index, long value) {
        delegate.bindLong(index, value);
    }

    public void y(int index) {
        delegate.bindNull(index);
    }

    public void s(int index, String value) {
        delegate.bindString(index, value);
    }

    public int u() {
        return delegate.executeUpdateDelete();
    }

    public long W() {
        return delegate.executeInsert();
    }

    @Override
    public void execute() {
        delegate.execute();
    }

    @Override
    public int executeUpdateDelete() {
        return delegate.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return delegate.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return delegate.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return delegate.simpleQueryForString();
    }

    @Override
    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        delegate.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        delegate.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        delegate.clearBindings();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
