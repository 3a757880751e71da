/* Obfuscated name of androidx.room.util.CursorUtil (a = getColumnIndexOrThrow), kept for the generated DAO code. */
package j1;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

public final class b_2 {
    private b_2() {
    }

    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
