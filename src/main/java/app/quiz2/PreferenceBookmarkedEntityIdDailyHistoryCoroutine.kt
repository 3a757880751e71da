package app.quiz2

import app.data.GetBookmarkedEntityIdDailyHistorySuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun preferenceBookmarkedEntityIdDailyHistoryCoroutine(
    viewModel: EntityFragmentViewModel,
): Int = withContext(Dispatchers.IO) {
    // Runs on the IO dispatcher so the preference read stays off the caller's thread.
    GetBookmarkedEntityIdDailyHistorySuspend(viewModel.repository)
}
