/*
 * Sets or clears the view model's listType when a search toggle changes, and reloads in the
 * background only when the daily history tab is involved.
 */
package app.quiz2

import app.data.SortOrder
import kotlinx.coroutines.flow.first

data class SearchModeChangeCoroutine(
    val viewModel: EntityFragmentViewModel,
    val isChecked: Boolean,
) {
    suspend operator fun invoke() {
        val dailyHistoryTab = SortOrder.DAILY_HISTORY
        // first() suspends until the tab flow emits, then takes that single value.
        val currentTab = viewModel.entityTabFlow.first()
        if (isChecked) {
            if (currentTab == dailyHistoryTab) {
                viewModel.listType = currentTab
                viewModel.startBackgroundLoad()
            }
        } else {
            if (viewModel.listType == dailyHistoryTab) {
                viewModel.startBackgroundLoad()
            }
            viewModel.listType = null
        }
    }
}
