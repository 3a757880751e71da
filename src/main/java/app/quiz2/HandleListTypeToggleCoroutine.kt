/*
 * Flips the entity list between alphabetical and daily-history order, first showing a one-time
 * notice when leaving alphabetical order. The first-time flag is read and written on the IO
 * dispatcher, and the flip itself is handed to the view model's startBackgroundLoad.
 */
package app.quiz2

import android.app.Activity
import app.data.GetFirstTimeDailyHistoryListSuspend
import app.data.SetFirstTimeDailyHistoryList
import app.data.SortOrder
import app.data.getIfFirstTimeDailyHistoryList
import app.data.setFirstTimeDailyHistoryList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pellelio.idiomsandphrases.R
import com.pellelio.xoftheday.App
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal suspend fun handleListTypeToggleCoroutine(
    viewModel: EntityFragmentViewModel,
    activity: Activity,
) {
    // Only a switch away from alphabetical order can show the notice; the other direction goes
    // straight to the toggle.
    if (viewModel.entityTabFlow.first() == SortOrder.ALPHABETICAL) {
        val repository = viewModel.repository
        val firstTime = withContext(Dispatchers.IO) { repository.getIfFirstTimeDailyHistoryList() }
        if (firstTime) {
            val app = viewModel.getApplication<App>()
            val entityPlural = app.getString(R.string.ENTIY_PLURAL).lowercase(Locale.ROOT)
            val message = app.getString(R.string.ALERT_FIRST_TIME_DAILY_HISTORY_LIST_MESSAGE, entityPlural)

            MaterialAlertDialogBuilder(activity)
                .setMessage(message)
                .setPositiveButton("Okay") { dialog, _ -> dialog.dismiss() }
                .show()

            // show() returns at once, so the flag is written while the dialog is still open rather
            // than after it is dismissed.
            withContext(Dispatchers.IO) {
                repository.setFirstTimeDailyHistoryList()
            }
        }
    }
    // Reached on every path; startBackgroundLoad launches in viewModelScope and returns its Job
    // without waiting, so the order may flip after this function returns.
    viewModel.startBackgroundLoad()
}

/** The form MultiActionClickListener launches it in, with a continuation it does not use. */
class HandleListTypeToggleCoroutine(
    private val viewModel: EntityFragmentViewModel,
    private val activity: Activity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = handleListTypeToggleCoroutine(viewModel, activity)
}
