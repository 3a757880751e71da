package app.quiz2

import app.data.SortOrder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListTypeCoroutine(
    private val viewModel: EntityFragmentViewModel,
) : suspend (CoroutineScope) -> SortOrder {
    /** The form ListObserver runs it in (through runBlocking), with a continuation it does not use. */
    constructor(viewModel: EntityFragmentViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope): SortOrder = invoke()

    /**
     * Reads listType on the IO dispatcher and returns it to the caller's context.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        viewModel.repository.listType
    }
}
