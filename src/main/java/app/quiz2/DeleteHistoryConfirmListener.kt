package app.quiz2

import android.app.Activity
import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** "Yes" of the delete-all dialog: empties the quiz history; the list then shows its empty state. */
class DeleteHistoryConfirmListener(
    private val viewModel: QuizReviewViewModel,
    private val activity: Activity,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        viewModel.viewModelScope.launch { viewModel.removeAll() }
    }
}
