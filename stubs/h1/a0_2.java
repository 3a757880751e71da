/*
 * Obfuscated name of androidx.room.RoomDatabase, kept for the generated DAO code: a =
 * assertNotSuspendingTransaction, b = assertNotMainThread, i = beginTransaction, n =
 * setTransactionSuccessful, j = endTransaction. The app's databases extend it.
 */
package h1;

import androidx.room.RoomDatabase;

@SuppressWarnings("deprecation")
public abstract class a0_2 extends RoomDatabase {
    public final void a() {
        assertNotSuspendingTransaction();
    }

    public final void b() {
        assertNotMainThread();
    }

    public final void i() {
        beginTransaction();
    }

    public final void n() {
        setTransactionSuccessful();
    }

    public final void j() {
        endTransaction();
    }
}
