/*
 * Checks the daily word-of-the-day step through the updater and the widget update, including the
 * wrap from the last idiom back to the first. It also checks the text helpers for idiom names,
 * share text and quiz questions.
 */
package app.data

import kotlinx.coroutines.runBlocking
import model.Idiom
import model.QuizQuestion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WordOfTheDayTest {
  @Test
  fun movesOnOnceADayAndWrapsPastTheCount() = runBlocking {
    val app = DataTestSupport.freshApp()
    // freshApp does not reset this repository, so it is reset here to be built again on this
    // test's application.
    DataTestSupport.run { Repository.reset(privateConstructor(Repository::class.java)) }
    val repository = Repository.getInstance(app)
    val preferences = repository.preferences

    // Fresh preferences hold id 0 and last update 0, so the first call moves to id 1.
    assertEquals(1, WordOfTheDayUpdater(repository).updateWordOfTheDayId())
    // Within a day of the last update the id stays.
    assertEquals(-1, WordOfTheDayUpdater(repository).updateWordOfTheDayId())
    assertEquals(1, preferences.getWordOfTheDayId())

    preferences.setWordOfTheDayId(30)
    // 86,400,000 ms is one day, so one millisecond more puts the last update a day ago. From id
    // 30, the idiom count, the next id wraps to 1.
    preferences.setWordOfTheDayIdLastUpdate(System.currentTimeMillis() - 86_400_001L)
    assertEquals(1, WordOfTheDayUpdater(repository).updateWordOfTheDayId())

    preferences.setWordOfTheDayIdLastUpdate(0)
    // A last update of 0 lets the widget path advance from 1 to 2 and return that idiom. A second
    // call the same day gives null.
    val idiom = WordOfTheDayWidgetUpdate(repository)()!!
    assertEquals(2, idiom.id)
    assertEquals("A piece of cake", idiom.word)
    assertNull(WordOfTheDayWidgetUpdate(repository)())
  }

  @Test
  fun normalizeShareAndQuestionText() {
    val idiom = Idiom("BREAK THE ICE", "To ease tension.", "He told a joke to break the ice.")
    assertEquals("Break the ice", idiom.normalizeWord())
    assertNull((null as Entity?).normalizeWord())
    assertTrue(buildShareText(idiom).startsWith("BREAK THE ICE\n\nTo ease tension.\n\nHe told a joke to break the ice.\n\n"))
    val question = QuizQuestion("What does it mean?", listOf("a", "b", "c"), 2)
    assertEquals("What does it mean?", getQuestionText(0, question))
    assertEquals("c", getQuestionText(1, question))
    // Index 0 gives the question and index 1 the option at answer position 2, "c". Index 2 is
    // expected to throw.
    assertThrows(IllegalArgumentException::class.java) { getQuestionText(2, question) }
  }
}
