package app.quiz2

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.data.EntityInfo
import app.data.EntityRepository
import app.data.PreferenceRepository
import com.pellelio.idiomsandphrases.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The Bookmarks page's view model: the favourites as the DAO gives them (newest first), filtered by
 * the search text, and the bookmark kept under the favourites bookmark key.
 */
class FavFragmentViewModel(application: Application) : AndroidViewModel(application) {
    val repository: PreferenceRepository = PreferenceRepository.getInstance(application)

    /** The application (an App). */
    val context: Context get() = getApplication()

    private val favoritesFlow: Flow<List<EntityInfo>> = EntityRepository.getInstance(application).favoritesFlow

    suspend fun setBookmarkedFav(fid: Int) = SetBookmarkedFavCoroutine(this, fid)()

    /** The bookmarked favourite's id; -1 (no row) until one is bookmarked. */
    fun getBookmarkedFav(): Int =
        repository.preferences.getInt(context.getString(R.string.PREF_BOOKMARKED_FAV_ENTITY_ID), -1)

    /**
     * The favourites whose title matches [queryFlow]'s text, as the entity list filters: titles
     * starting with the text, or else titles containing it. A new word list (favourites marked
     * elsewhere) builds the page again.
     */
    fun getEntityListFlow(
        queryFlow: Flow<String>,
        words: Flow<List<EntityInfo>>,
    ): Flow<List<EntityInfo>> = combine(queryFlow, words, favoritesFlow) { query, _, favourites ->
        if (query.isBlank()) {
            favourites
        } else {
            favourites.filter { it.title.startsWith(query, ignoreCase = true) }
                .ifEmpty { favourites.filter { it.title.contains(query, ignoreCase = true) } }
        }
    }
}
