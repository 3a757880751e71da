/*
 * Checks the preference repository's values on fresh preferences, then the values it reads back
 * after each setter, or after a raw write where the repository reads a string. A second test
 * follows one integer preference as a flow mapped to a sort order, and expects the current value
 * first and then a later change.
 */
package app.data

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
  @Test
  fun defaultsThenStoredValues() = runBlocking {
    val app = DataTestSupport.freshApp()
    val repo = PreferenceRepository.getInstance(app)
    // Nothing has been written yet, so each getter returns its fallback value.
    val defaults = listOf(repo.getPreferenceTheme(), repo.getWordOfTheDayId(), repo.getWordOfTheDayIDLastUpdate(), repo.listType,
      repo.getPreferenceBookmarkedEntityID(), repo.getPreferenceBookmarkedEntityIDDailyHistory(), repo.getIfFirstTimeDailyHistoryList(),
      repo.getPreferenceAutoUpdate(), repo.getPreferenceAutoUpdateTime().toString(), repo.getPreferenceLastUsedTab(),
      repo.shouldShowTtsPrompt(), repo.getLocale(), getQuestionCount(repo), getQuestionTime(repo), getQuestionSource(repo),
      getOptionFlagA(repo), getOptionFlagB(repo))
    // The defaults include a dark theme, word-of-the-day id 0 with last update 0, auto-update on
    // at 11:00, the English locale, question count 10, question time 15 and quiz source ALL.
    assertEquals(listOf(Theme.DARK, 0, 0L, SortOrder.ALPHABETICAL, 2, 1, true, true, "11:00", 0, true, Locale.ENGLISH,
      10, 15, QuizSource.ALL, true, true), defaults)

    // Theme and accent are stored as strings under resource keys, so they are written straight
    // into the shared preferences: theme "1" reads back as LIGHT and accent "GB" as the en-GB
    // locale.
    repo.preferences.edit().putString(app.getString(com.pellelio.idiomsandphrases.R.string.PREF_THEME_KEY), "1")
      .putString(app.getString(com.pellelio.idiomsandphrases.R.string.PREF_PRONUNCIATION_ACCENT_KEY), "GB").commit()
    repo.setWordOfTheDayId(7)
    repo.setWordOfTheDayIdLastUpdate(1234L)
    repo.setPreferenceListType(SortOrder.DAILY_HISTORY)
    repo.setPreferenceBookmarkedEntityID(5)
    repo.setPreferenceBookmarkedEntityIDDailyHistory(6)
    repo.setFirstTimeDailyHistoryList()
    repo.setPreferenceLastUsedTab(2)
    repo.setShowTtsPrompt(false)
    setQuizNumOfQues(repo, 20)
    setQuizTimePerQues(repo, 30)
    // The quiz source is set by a string code; "1" reads back as BOOKMARKS.
    setQuizSource(repo, "1")
    setQuizTickSound(repo, false)
    setQuizAnswerPickSound(repo, false)
    // Auto-update and its time are left out here because no setter for them is called above.
    val stored = listOf(repo.getPreferenceTheme(), repo.getWordOfTheDayId(), repo.getWordOfTheDayIDLastUpdate(), repo.listType,
      repo.getPreferenceBookmarkedEntityID(), repo.getPreferenceBookmarkedEntityIDDailyHistory(), repo.getIfFirstTimeDailyHistoryList(),
      repo.getPreferenceLastUsedTab(), repo.shouldShowTtsPrompt(), repo.getLocale(), getQuestionCount(repo), getQuestionTime(repo),
      getQuestionSource(repo), getOptionFlagA(repo), getOptionFlagB(repo))
    assertEquals(listOf(Theme.LIGHT, 7, 1234L, SortOrder.DAILY_HISTORY, 5, 6, false, 2, false, Locale("en", "GB"),
      20, 30, QuizSource.BOOKMARKS, false, false), stored)
  }

  @Test
  fun observePreferenceEmitsCurrentThenChanges() = runBlocking {
    val app = DataTestSupport.freshApp()
    val preferences = PreferenceRepository.getInstance(app).preferences
    val key = app.getString(com.pellelio.idiomsandphrases.R.string.PREF_DEFAULT_ENTITY_TAB_LIST_KEY)
    val received = Channel<SortOrder>(Channel.UNLIMITED)
    val job = launch(Dispatchers.IO) {
      PreferenceListTypeFlow(observePreference(preferences, key, 0, SharedPreferences::getInt)).collect { received.send(it) }
    }
    // Nothing is stored under the key yet, so the first emission is the default 0, read as
    // ALPHABETICAL.
    assertEquals(SortOrder.ALPHABETICAL, received.receive())
    // Changes made before the listener is registered are not seen, so keep changing until one is.
    var next: SortOrder? = null
    var value = 1
    while (next == null) {
      preferences.edit().putInt(key, value++).commit()
      // Each write waits up to 100 ms for an emission. On a timeout the loop writes the next
      // integer, so every write changes the value.
      next = withTimeoutOrNull(100) { received.receive() }
    }
    assertEquals(SortOrder.DAILY_HISTORY, next)
    // runBlocking waits for its child coroutines, so the collecting job must be cancelled for the
    // test to return.
    job.cancel()
  }
}
