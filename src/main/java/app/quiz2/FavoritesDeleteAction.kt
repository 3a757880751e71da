/*
 * Answers the delete-all favourites dialog: the confirming button hands the clearing to
 * FavAllUnsetter, and the other button only dismisses the dialog.
 */
package app.quiz2

import android.app.Activity
import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.data.EntityRepository
import app.data.FavAllUnsetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** "Yes" of the delete-all dialog: clears every favourite. */
class FavoritesDeleteAction(
    private val viewModel: FavFragmentViewModel,
    private val activity: Activity,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val repository = EntityRepository.getInstance(activity.application)
        // Runs on the view model's scope with the unsetting moved to Dispatchers.IO, so the
        // database work leaves the main thread and outlives the dialog, ending only if the view
        // model is cleared.
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) { FavAllUnsetter(repository).unsetAll() }
        }
    }
}

/** "No" of the delete-all dialog: keeps the favourites. */
object FavoritesCancelAction : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
