/*
 * Writes rows into the old-format database through its helper, runs the restore, and checks that
 * the marked idioms become favourites and that the old database file is deleted.
 */
package app.data

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LegacyRestoreTest {
  @Test
  fun marksTheOldFavouritesAndDeletesTheOldFile() = runBlocking {
    val app = DataTestSupport.freshApp()
    DatabaseHelper.getInstance(app).writableDatabase.apply {
      // Only rows with fav 1 are expected to carry over; when pigs fly is lower-case here yet is
      // expected to match the shipped When pigs fly.
      for ((idiom, fav) in listOf("Break the ice" to 1, "Hit the sack" to 0, "when pigs fly" to 1)) {
        execSQL("INSERT INTO idioms (day, idiom, meaning, usage, fav) VALUES (1, ?, 'm', 'u', ?)", arrayOf(idiom, fav))
      }
    }
    restoreFavourites(app)
    val favourites = EntityRepository.getInstance(app).favoritesFlow.first().map { it.word }
    assertEquals(listOf("When pigs fly", "Break the ice"), favourites)
    assertFalse(app.getDatabasePath(DatabaseHelper.DATABASE_NAME).exists())
  }
}
