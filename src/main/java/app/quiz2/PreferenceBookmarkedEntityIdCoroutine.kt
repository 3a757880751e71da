/*
 * Reads the bookmarked entity id from preferences on the IO dispatcher, as a plain suspend
 * function and as a suspend-lambda class that takes a scope.
 */
package app.quiz2

import app.data.GetBookmarkedEntityIdSuspend
import app.data.getPreferenceBookmarkedEntityID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends the caller until the IO read completes and returns its Int unchanged.
 */
internal suspend fun preferenceBookmarkedEntityIdCoroutine(
    viewModel: EntityFragmentViewModel,
): Int = withContext(Dispatchers.IO) {
    viewModel.repository.getPreferenceBookmarkedEntityID()
}

/** The form ListObserver runs it in (through runBlocking), with a continuation it does not use. */
class PreferenceBookmarkedEntityIdCoroutine(
    private val viewModel: EntityFragmentViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int = preferenceBookmarkedEntityIdCoroutine(viewModel)
}
