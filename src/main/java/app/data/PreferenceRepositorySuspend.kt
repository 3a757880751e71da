/*
 * Gives the Kotlin side suspend accessors for the app's preferences. Calls take one of two paths.
 * awaitJava passes the coroutine's continuation straight to a Java method that takes one.
 * withContext(Dispatchers.IO, …) runs either a Java SuspendLambda cast by asSuspend or a Kotlin
 * block on the IO pool. The quiz settings are top-level functions that take the repository. Every
 * read written out here supplies its own default, so a missing key yields a value rather than
 * failing.
 */
package app.data

import com.pellelio.idiomsandphrases.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/*
 * The PreferenceRepository calls the Kotlin code makes, as suspend functions. Each runs the matching
 * body of PreferenceRepository.java or of its *Suspend / Set* classes on the IO dispatcher; the
 * getters that had no body anywhere read their key here, with the default given beside it.
 */

suspend fun PreferenceRepository.getPreferenceTheme(): Theme = awaitJava { getPreferenceTheme(it) }

suspend fun PreferenceRepository.setPreferenceListType(listType: SortOrder) {
  // awaitJava needs an explicit type argument because the result is discarded; Any? accepts
  // whatever the Java setter resumes with.
  awaitJava<Any?> { setPreferenceListType(listType, it) }
}

suspend fun PreferenceRepository.getWordOfTheDayId(): Int = awaitJava { getWordOfTheDayID(it) }

suspend fun PreferenceRepository.setWordOfTheDayIdLastUpdate(lastUpdatedTimeMillis: Long) {
  awaitJava<Any?> { setWordOfTheDayIDLastUpdate(lastUpdatedTimeMillis, it) }
}

suspend fun PreferenceRepository.getWordOfTheDayIDLastUpdate(): Long =
  withContext(Dispatchers.IO, WordOfTheDayIdLastUpdate(this, null).asSuspend())

suspend fun PreferenceRepository.setWordOfTheDayId(wordOfTheDayId: Int) =
  withContext(Dispatchers.IO, SetWordOfTheDayId(this, wordOfTheDayId))

suspend fun PreferenceRepository.getPreferenceAutoUpdate(): Boolean =
  withContext(Dispatchers.IO, GetPreferenceAutoUpdateSuspend(this, null).asSuspend())

suspend fun PreferenceRepository.getPreferenceAutoUpdateTime(): TimeOfDay =
  withContext(Dispatchers.IO, GetPreferenceAutoUpdateTimeSuspend(this, null).asSuspend())

suspend fun PreferenceRepository.getPreferenceBookmarkedEntityID(): Int =
  withContext(Dispatchers.IO, GetBookmarkedEntityIdSuspend(this, null).asSuspend())

suspend fun PreferenceRepository.setPreferenceBookmarkedEntityID(entityId: Int) {
  // asSuspend<Any?>() only fixes the block's result type; this function drops it and returns Unit.
  withContext(Dispatchers.IO, SetBookmarkedEntityId(this, entityId, null).asSuspend<Any?>())
}

suspend fun PreferenceRepository.getPreferenceBookmarkedEntityIDDailyHistory(): Int =
  withContext(Dispatchers.IO, GetBookmarkedEntityIdDailyHistorySuspend(this, null).asSuspend())

suspend fun PreferenceRepository.setPreferenceBookmarkedEntityIDDailyHistory(entityId: Int) {
  withContext(Dispatchers.IO, SetBookmarkedEntityIdDailyHistory(this, entityId, null).asSuspend<Any?>())
}

suspend fun PreferenceRepository.setPreferenceBookmarkedFavEntityID(entityId: Int) {
  withContext(Dispatchers.IO, SetBookmarkedFavEntityId(this, entityId, null).asSuspend<Any?>())
}

suspend fun PreferenceRepository.getIfFirstTimeDailyHistoryList(): Boolean =
  withContext(Dispatchers.IO, GetFirstTimeDailyHistoryListSuspend(this, null).asSuspend())

suspend fun PreferenceRepository.setFirstTimeDailyHistoryList() {
  withContext(Dispatchers.IO, SetFirstTimeDailyHistoryList(this, null).asSuspend<Any?>())
}

suspend fun PreferenceRepository.setPreferenceLastUsedTab(tab: Int) {
  withContext(Dispatchers.IO, SetLastUsedTab(this, tab, null).asSuspend<Any?>())
}

/** The tab SetLastUsedTab stored; the first tab until one is stored. */
suspend fun PreferenceRepository.getPreferenceLastUsedTab(): Int = withContext(Dispatchers.IO) {
  // The stored key is the text of the string resource, so changing that resource makes earlier
  // saved values unreachable.
  preferences.getInt(context.getString(R.string.PREF_LAST_USED_TAB_KEY), 0)
}

/** Whether to ask for the speech engine before pronouncing; yes until setShowTtsPrompt(false). */
suspend fun PreferenceRepository.shouldShowTtsPrompt(): Boolean = withContext(Dispatchers.IO) {
  preferences.getBoolean(context.getString(R.string.PREF_SHOW_PRONUNCIATION_DIALOG), true)
}

suspend fun PreferenceRepository.setShowTtsPrompt(show: Boolean) {
  withContext(Dispatchers.IO, SetPronunciationDialog(this, show, null).asSuspend<Any?>())
}

/** The pronunciation locale chosen in the settings (plain English by default). */
suspend fun PreferenceRepository.getLocale(): Locale = withContext(Dispatchers.IO) {
  val default = context.getString(R.string.DEFAULT_VALUE_PRONUNCIATION_PREFERENCE)
  // getString hands back the stored value when present; the elvis also turns a stored null into
  // the same default, so localeForPreference always receives a non-null name.
  localeForPreference(context, preferences.getString(context.getString(R.string.PREF_PRONUNCIATION_ACCENT_KEY), default) ?: default)
}

/** Stores the word-of-the-day id, the counterpart of getWordOfTheDayID. */
class SetWordOfTheDayId(
  private val repository: PreferenceRepository,
  private val wordOfTheDayId: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val edit = repository.preferences.edit()
    edit.putInt(repository.context.getString(R.string.PREF_WORD_OF_THE_DAY_ID), wordOfTheDayId)
    // commit writes synchronously and returns whether it succeeded, and that result is ignored
    // here. Running inside the IO context keeps the blocking write off the caller's thread.
    edit.commit()
  }
}

/** Where quiz questions come from, stored by its position in the quiz source list. */
enum class QuizSource {
  /**
   * The constants' order is what is stored: ALL is 0 and BOOKMARKS is 1, so reordering them
   * changes what saved choices mean.
   */
  ALL,
  BOOKMARKS,
}

suspend fun getQuestionCount(repository: PreferenceRepository): Int = withContext(Dispatchers.IO) {
  // Ten questions when nothing has been stored.
  repository.preferences.getInt(repository.context.getString(R.string.PREF_QUIZ_NUM_OF_QUES_KEY), 10)
}

/** Seconds per question. */
suspend fun getQuestionTime(repository: PreferenceRepository): Int = withContext(Dispatchers.IO) {
  // 15 seconds when nothing has been stored.
  repository.preferences.getInt(repository.context.getString(R.string.PREF_QUIZ_TIME_PER_QUES_KEY), 15)
}

suspend fun getQuestionSource(repository: PreferenceRepository): QuizSource = withContext(Dispatchers.IO) {
  // The source is kept as a string holding the ordinal.
  val source = repository.preferences.getString(repository.context.getString(R.string.PREF_QUIZ_SOURCE_KEY), null)
  // For example, "1" gives BOOKMARKS. A missing value or "x" becomes 0 through toIntOrNull, giving
  // ALL. An out-of-range "7" makes getOrNull return null, which also ends at ALL.
  QuizSource.values().getOrNull(source?.toIntOrNull() ?: 0) ?: QuizSource.ALL
}

/** The tick sound while a question runs. */
suspend fun getOptionFlagA(repository: PreferenceRepository): Boolean = withContext(Dispatchers.IO) {
  // Both quiz sound flags default to on.
  repository.preferences.getBoolean(repository.context.getString(R.string.PREF_QUIZ_PLAY_TICK_KEY), true)
}

/** The right / wrong sound when an answer is picked. */
suspend fun getOptionFlagB(repository: PreferenceRepository): Boolean = withContext(Dispatchers.IO) {
  repository.preferences.getBoolean(repository.context.getString(R.string.PREF_QUIZ_PLAY_ANSWER_KEY), true)
}

suspend fun setQuizNumOfQues(repository: PreferenceRepository, count: Int) {
  // The quiz setters run their Java SuspendLambdas on IO in the same way as the repository setters
  // above.
  withContext(Dispatchers.IO, SetQuizNumOfQuesSuspend(repository, count, null).asSuspend<Any?>())
}

suspend fun setQuizTimePerQues(repository: PreferenceRepository, time: Int) {
  withContext(Dispatchers.IO, SetQuizTimePerQuesSuspend(repository, time, null).asSuspend<Any?>())
}

suspend fun setQuizSource(repository: PreferenceRepository, source: String) {
  withContext(Dispatchers.IO, SetQuizSourceSuspend(repository, source, null).asSuspend<Any?>())
}

suspend fun setQuizTickSound(repository: PreferenceRepository, play: Boolean) {
  withContext(Dispatchers.IO, SetQuizTickSoundSuspend(repository, play, null).asSuspend<Any?>())
}

suspend fun setQuizAnswerPickSound(repository: PreferenceRepository, play: Boolean) {
  withContext(Dispatchers.IO, SetQuizAnswerPickSoundSuspend(repository, play, null).asSuspend<Any?>())
}
