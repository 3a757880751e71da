package app.quiz2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListTypeCoroutine(
    private val viewModel: EntityFragmentViewModel,
) {
    /**
     * Reads listType on the IO dispatcher and returns it to the caller's context.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        viewModel.repository.listType
    }
}
