package migrations;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema 1 to 2 of IdiomEntityDatabase: version 2 adds the custom_idioms table (the user's own
 * idioms) beside idioms, which keeps its rows and favourites.
 */
public final class IdiomEntityMigration extends Migration {
    public IdiomEntityMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `custom_idioms` (`addTime` INTEGER NOT NULL, `idiom` TEXT NOT NULL, `meaning` TEXT NOT NULL, `usage` TEXT NOT NULL, `fav` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_custom_idioms_idiom` ON `custom_idioms` (`idiom`)");
    }
}
