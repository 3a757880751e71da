/*
 * Stores the daily-history bookmarked entity ID through the view model's repository, running the
 * call on the IO dispatcher and suspending until it finishes.
 */
package app.quiz2

import app.data.SetBookmarkedEntityIdDailyHistory
import app.data.setPreferenceBookmarkedEntityIDDailyHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EntityFragmentViewModel.setPreferenceBookmarkedEntityIDDailyHistory(bookmarkedEntityId: Int) : Unit{
    return withContext(Dispatchers.IO) {
        repository.setPreferenceBookmarkedEntityIDDailyHistory(bookmarkedEntityId)
    }
}
