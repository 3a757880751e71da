/*
 * Inserts two quiz results through the inserter, then checks the count, the newest-first listing,
 * the latest single entry, and removal of all entries.
 */
package app.data

import app.model.Entry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuizHistoryTest {
  @Test
  fun insertCountListAndDeleteAll() = runBlocking {
    val quizDatabase = QuizDatabase.factory.resolve(DataTestSupport.freshApp())
    val dao = quizDatabase.database.quizDao()

    QuizReviewInserter(quizDatabase, Entry(quizType = 0, correct = 7, total = 10)).insert()
    QuizReviewInserter(quizDatabase, Entry(quizType = 1, correct = 3, total = 5)).insert()
    assertEquals(2L, ReviewCountFetcher(quizDatabase).fetch())
    // The listing is newest first, so the second insert (quiz type 1) comes before type 0.
    assertEquals(listOf(1, 0), dao.getAllEntries().first().map { it.quizType })
    val latest = withContext(Dispatchers.IO) { dao.getEntry() }
    // In a fresh table the second row gets generated id 2, and it is the one returned as the
    // latest entry.
    assertEquals(Entry(quizType = 1, correct = 3, total = 5, id = 2L), latest)

    ReviewRemover(quizDatabase).removeAll()
    assertEquals(0L, ReviewCountFetcher(quizDatabase).fetch())
    // Once the table is empty, the single-entry query gives null instead of throwing.
    assertNull(withContext(Dispatchers.IO) { dao.getEntry() })
  }
}
