package app.quiz2

import app.data.GetBookmarkedEntityIdSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun preferenceBookmarkedEntityIdCoroutine(
    viewModel: EntityFragmentViewModel,
): Int = withContext(Dispatchers.IO) {
    // Runs on the IO dispatcher so the preference read stays off the caller's thread.
    GetBookmarkedEntityIdSuspend(viewModel.repository)
}
