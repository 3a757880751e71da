/*
 * Exercises the custom-idiom table through its DAO: a single insert, a batch insert containing a
 * duplicate word, deletion by word, and clearing the table.
 */
package app.data

import data.idiom.deleteAll
import data.idiom.insert
import data.idiom.insertAll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import model.CustomIdiom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomIdiomsTest {
  private fun custom(word: String, added: Long) = CustomIdiom(word = word, meaning = "meaning of $word", usage = "usage of $word", added = added)

  @Test
  fun insertSkipDuplicatesDeleteNewestFirst() = runBlocking {
    val dao = EntityRepository.getInstance(DataTestSupport.freshApp()).database.idiomDao()
    // Each call re-reads the table's current contents, so the same lambda serves after every
    // change.
    val words = { runBlocking { dao.getAll().first().map { it.word } } }

    dao.insert(custom("First", 100))
    dao.insertAll(listOf(custom("Second", 300), custom("First", 900), custom("Third", 200)))
    // Rows come newest first by added: Second 300, Third 200, First 100.
    assertEquals(listOf("Second", "Third", "First"), words())
    val stored = dao.getAll().first().last()
    // First still has added 100, not 900, so the duplicate in the batch was skipped instead of
    // replacing the stored row.
    assertEquals(100L, stored.added)
    assertTrue(stored.id != null && stored.meaning == "meaning of First")

    withContext(Dispatchers.IO) { dao.deleteByIdiom("Third") }
    assertEquals(listOf("Second", "First"), words())

    dao.deleteAll()
    assertEquals(emptyList<String>(), words())
  }
}
