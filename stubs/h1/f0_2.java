/*
 * Obfuscated name of androidx.room.RoomSQLiteQuery, kept for the generated DAO code: c = acquire,
 * J = bindLong, y = bindNull, s = bindString, d = release. RoomSQLiteQuery is final, so this wraps
 * one and is itself the SupportSQLiteQuery handed to the database.
 */
package h1;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class f0_2 implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    private f0_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static f0_2 c(String sql, int argumentCount) {
        return new f0_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void J(int index, long value) {
        query.bindLong(index, value);
    }

    public void y(int index) {
        query.bindNull(index);
    }

    public void s(int index, String value) {
        query.bindString(index, value);
    }

    public void d() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
