package app.quiz

import app.data.EntityInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.Logger

/**
 * Runs as each new list reaches the list page: while a search text is set the page goes back to its
 * top, where the matches start.
 */
class EntityListLoadCoroutine(
    private val fragment: EntityFragment,
    private val list: List<EntityInfo>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Logger.log("Entity list loaded: ${list.size}")
        if (fragment.resolveMainActivityViewModel().searchQuery.value.isNotEmpty()) {
            fragment.binding.recyclerView.scrollToPosition(0)
        }
    }
}
