package app.quiz

import app.quiz2.GoogleWebSearchCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * The list page's web search button: searches the web for the search box's text. Web search is
 * premium, so an unpaid user gets its premium dialog first, and the search once an ad is watched.
 */
class FragmentClickCoroutine(
    private val fragment: EntityFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = fragment.requireActivity()
        val viewModel = fragment.resolveViewModel()
        val mainViewModel = fragment.resolveMainActivityViewModel()
        if (mainViewModel.isPro.value == true) {
            viewModel.launchWebSearch(activity, mainViewModel.searchQuery)
        } else {
            val onReward = fragment.rewardCallback {
                fragment.lifecycleScope.launch { viewModel.launchWebSearch(activity, mainViewModel.searchQuery) }
            }
            GoogleWebSearchCoroutine(activity, viewModel, onReward)()
        }
    }
}
