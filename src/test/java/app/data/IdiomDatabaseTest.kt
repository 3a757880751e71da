/*
 * Opens the idiom database two ways. A new install is expected to hold the 30 shipped idioms. A
 * hand-built version 1 file must be migrated, and the test checks that its favourited row survives
 * and that the custom-idiom table works afterwards.
 */
package app.data

import android.database.sqlite.SQLiteDatabase
import com.pellelio.xoftheday.data.database.IdiomDatabaseFactory
import com.pellelio.xoftheday.data.database.IdiomEntityDatabase
import data.idiom.insert
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.CustomIdiom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdiomDatabaseTest {
  @Test
  fun newInstallOpensWithTheShippedIdioms() = runBlocking {
    val app = DataTestSupport.freshApp()
    val entities = EntityRepository.getInstance(app).entitiesFlow.first()
    assertEquals(30, entities.size)
    assertEquals("A blessing in disguise", entities.first().title)
    // Every shipped entry starts at position 0 and has non-empty text.
    assertTrue(entities.all { it.position == 0 && it.text.isNotEmpty() })
    // Looking an entry up by its id gives the full idiom, whose word matches the title in the
    // list.
    val idiom = EntityRepository.getInstance(app).getEntity(entities[5].id!!)!!
    assertEquals(entities[5].title, idiom.word)
    assertTrue(idiom.meaning.isNotEmpty() && idiom.usage.isNotEmpty())
  }

  @Test
  fun versionOneDatabaseMigratesKeepingItsIdioms() = runBlocking {
    val app = DataTestSupport.freshApp()
    val file = app.getDatabasePath(IdiomDatabaseFactory.DATABASE_NAME).apply { parentFile!!.mkdirs() }
    SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
      db.execSQL("CREATE TABLE `idioms` (`idiom` TEXT NOT NULL, `meaning` TEXT NOT NULL, `usage` TEXT NOT NULL, `fav` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
      db.execSQL("CREATE UNIQUE INDEX `index_idioms_idiom` ON `idioms` (`idiom`)")
      db.execSQL("INSERT INTO idioms (idiom, meaning, usage, fav) VALUES ('Old idiom', 'm', 'u', 1)")
      // Marking the file as version 1 makes the app's database open it through the migration from
      // that version.
      db.version = 1
    }
    val database = IdiomEntityDatabase.getInstance(app)
    // The old row's fav flag of 1 is expected to show up as a favourite after the migration.
    assertEquals(listOf("Old idiom"), database.customIdiomDao().getFavoritesFlow().first().map { it.word })
    database.idiomDao().insert(CustomIdiom(word = "Mine", meaning = "m", usage = "u", added = 1L))
    // The custom-idiom table holds only the row inserted here, so the old idiom was not moved into
    // it.
    assertEquals(1, database.idiomDao().getAll().first().size)
  }
}
