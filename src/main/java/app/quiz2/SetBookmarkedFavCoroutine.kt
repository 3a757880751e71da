/*
 * Runs SetBookmarkedFavEntityId for the given fid against the view model's repository on the IO
 * dispatcher, and suspends the caller until it finishes.
 */
package app.quiz2

import app.data.SetBookmarkedFavEntityId
import app.data.asSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetBookmarkedFavCoroutine(
    private val viewModel: FavFragmentViewModel,
    private val fid: Int,
) {
    suspend operator fun invoke() {
        // Use IO Helper for this
        withContext(Dispatchers.IO) {
            SetBookmarkedFavEntityId(
                viewModel.repository, fid, null
            ).asSuspend<Any?>()(this)
        }
    }
}
