/*
 * Fires the quiz callbacks' onTick only when shouldCollect is true.
 */
package app.quiz2

suspend fun checkAndInitQuizCoroutine(shouldCollect: Boolean, quizViewModel: RunQuizFragmentViewModel) {
    if (shouldCollect) {
        quizViewModel.callbacks!!.onTick()
    }
}
