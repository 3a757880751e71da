/*
 * Reads the daily-history list's bookmarked entity id from preferences on the IO dispatcher, as a
 * suspend function and as a suspend-lambda class that takes a scope.
 */
package app.quiz2

import app.data.GetBookmarkedEntityIdDailyHistorySuspend
import app.data.getPreferenceBookmarkedEntityIDDailyHistory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Switches to Dispatchers.IO for the repository read and resumes the caller with the stored Int.
 */
internal suspend fun preferenceBookmarkedEntityIdDailyHistoryCoroutine(
    viewModel: EntityFragmentViewModel,
): Int = withContext(Dispatchers.IO) {
    viewModel.repository.getPreferenceBookmarkedEntityIDDailyHistory()
}

/** The form ListObserver runs it in (through runBlocking), with a continuation it does not use. */
class PreferenceBookmarkedEntityIdDailyHistoryCoroutine(
    private val viewModel: EntityFragmentViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int = preferenceBookmarkedEntityIdDailyHistoryCoroutine(viewModel)
}
