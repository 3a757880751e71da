/*
 * Saves the bookmarked entity ID through the view model's repository on the IO dispatcher,
 * suspending the caller until the write returns.
 */
package app.quiz2

import app.data.SetBookmarkedEntityId
import app.data.setPreferenceBookmarkedEntityID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EntityFragmentViewModel.setPreferenceBookmarkedEntityID(bookmarkedEntityId: Int) : Unit{
    return withContext(Dispatchers.IO) {
        repository.setPreferenceBookmarkedEntityID(bookmarkedEntityId)
    }
}
