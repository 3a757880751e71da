package app.observers

import androidx.lifecycle.Observer
import app.data.EntityInfo
import app.quiz.FavoritesFragment

/**
 * The Bookmarks page's list observer: each favourites list goes to the adapter with the row kept
 * under the favourites bookmark key selected.
 */
class ListObserver(private val fragment: FavoritesFragment) : Observer<List<EntityInfo>> {
    override fun onChanged(value: List<EntityInfo>) {
        fragment.entityListAdapter.submitWithSelection(value, fragment.viewModel.getBookmarkedFav(), false)
    }
}
