/*
 * Obfuscated name of androidx.room.CoroutinesRoom, kept for the generated DAO code:
 * d = execute(db, inTransaction, callable, continuation), c = execute with a CancellationSignal,
 * a = createFlow.
 */
package e8;

import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class g_2 {
    private g_2() {
    }

    public static Object d(RoomDatabase database, boolean inTransaction, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(database, inTransaction, callable, continuation);
    }

    public static Object c(RoomDatabase database, boolean inTransaction, CancellationSignal signal, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(database, inTransaction, signal, callable, continuation);
    }

    public static <R> Flow<R> a(RoomDatabase database, boolean inTransaction, String[] tableNames, Callable<R> callable) {
        return CoroutinesRoom.createFlow(database, inTransaction, tableNames, callable);
    }
}
