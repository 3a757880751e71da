package app.quiz

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The export of the custom entries: asks for the document (CustomEntityLaunchCoroutine). */
class ShowEntityCoroutine(
    private val host: CustomEntityFragment,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val open = CustomEntityLaunchCoroutine(host, host.requireActivity(), null) as suspend () -> Unit
        open()
    }
}
