/*
 * Signals quiz timeout by calling the view model's onTimeout callback.
 */
package app.quiz2

suspend fun handleQuizEndCoroutine(viewModel: RunQuizFragmentViewModel) {
    viewModel.callbacks!!.onTimeout()
}
