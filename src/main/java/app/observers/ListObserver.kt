package app.observers

import androidx.lifecycle.Observer
import app.data.EntityInfo
import app.quiz.FavoritesFragment

/**
 * Hands each favourites list to the Bookmarks page's adapter, with the bookmarked favourite
 * selected.
 */
class ListObserver(private val fragment: FavoritesFragment) : Observer<List<EntityInfo>> {
    override fun onChanged(value: List<EntityInfo>) {
        fragment.entityListAdapter.submitWithSelection(value, fragment.viewModel.getBookmarkedFav(), false)
    }
}
