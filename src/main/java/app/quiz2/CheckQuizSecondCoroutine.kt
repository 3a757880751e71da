/*
 * Runs the quiz's secondary action when checking is enabled, else does nothing.
 */
package app.quiz2

class CheckQuizSecondCoroutine(
    private val checkEnabled: Boolean,
    private val viewModel: RunQuizFragmentViewModel,
) {
    suspend operator fun invoke() {
        if (checkEnabled) viewModel.quizActions!!.secondaryAction()
    }
}
