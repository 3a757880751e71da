/* Obfuscated name of androidx.room.RoomDatabaseKt (b = withTransaction), kept for the generated DAO code. */
package h1;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class d0_2 {
    private d0_2() {
    }

    public static Object b(RoomDatabase database, Function1 block, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(database, block, continuation);
    }
}
