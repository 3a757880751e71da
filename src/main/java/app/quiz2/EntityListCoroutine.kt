package app.quiz2

import app.data.EntityInfo
import app.viewmodels.RandomViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.random.Random

/** The random card's refresh: picks another entity of the word list than the one shown. */
class EntityListCoroutine(
    private val entityListFlow: Flow<List<EntityInfo>>,
    private val viewModel: RandomViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val size = entityListFlow.first().size
        if (size < 2) return
        val shown = viewModel.indexFlow.value.mod(size)
        // One of the other size - 1 positions, each as likely.
        val next = Random.nextInt(size - 1)
        viewModel.indexFlow.value = if (next >= shown) next + 1 else next
    }
}
