/*
 * Obfuscated name of androidx.room.EntityInsertionAdapter, kept for the generated DAO code:
 * c = createQuery, e = bind, f = insert, a = acquire, d = release (statements as k1.f_2).
 */
package h1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class m_2<T> extends EntityInsertionAdapter<T> {
    public m_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(k1.f_2 statement, T entity);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        e(k1.f_2.of(statement), entity);
    }

    public void f(T entity) {
        insert(entity);
    }

    public k1.f_2 a() {
        return k1.f_2.of(acquire());
    }

    public void d(k1.f_2 statement) {
        release(statement.delegate);
    }
}
