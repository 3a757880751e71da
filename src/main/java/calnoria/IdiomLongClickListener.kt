package calnoria

import android.view.View
import model.Idiom

/**
 * A long press bookmarks the row. Bookmarking is premium: while the adapter is not enabled (the user
 * is unpaid) the adapter's onPinnedToggle is handed the selection to make once the feature is granted.
 */
class IdiomLongClickListener(
    private val adapter: IdiomAdapter,
    private val holder: IdiomAdapter.IdiomViewHolder,
    private val idiom: Idiom,
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        if (adapter.enabled) {
            adapter.onItemSelected(holder, idiom)
        } else {
            adapter.onPinnedToggle { adapter.onItemSelected(holder, idiom) }
        }
        return true
    }
}
