package app.quiz

import kotlin.coroutines.Continuation
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope

/** The list page's random button: scrolls to an idiom picked at random below the idiom of the day. */
class NewEntityCoroutine(
    private val fragment: EntityFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val count = fragment.entityListAdapter.itemCount
        if (count > 1) {
            val recyclerView = fragment.binding.recyclerView
            recyclerView.stopScroll()
            RecyclerScroller.smoothScrollToPosition(recyclerView, Random.nextInt(1, count))
        }
    }
}
