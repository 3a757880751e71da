/*
 * Runs the favourites setter for all the given fids on the IO dispatcher, using the repository
 * instance taken from the app, and suspends until it finishes.
 */
package app.quiz2

import app.data.FavByIdAllSetter
import app.data.EntityRepository
import com.pellelio.xoftheday.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateFavsCoroutine(
    private val app: App,
    private val fids: List<Int>,
) {
    suspend operator fun invoke() {
        // Use IO Helper for this
        withContext(Dispatchers.IO) {
            FavByIdAllSetter(
                EntityRepository.getInstance(app), fids
            ).setAll()
        }
    }
}
