/*
 * Obfuscated name of androidx.room.SharedSQLiteStatement, kept for the generated DAO code:
 * c = createQuery, a = acquire, d = release (statements as k1.f_2).
 */
package h1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public abstract class i0 extends SharedSQLiteStatement {
    public i0(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    public k1.f_2 a() {
        return k1.f_2.of(acquire());
    }

    public void d(k1.f_2 statement) {
        release(statement.delegate);
    }
}
