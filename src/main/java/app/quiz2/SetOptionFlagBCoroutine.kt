/*
 * Stores isChecked through setQuizAnswerPickSound on Dispatchers.IO. The caller suspends until the
 * call returns, so the preference I/O stays off the caller's thread.
 */
package app.quiz2

import app.data.setQuizAnswerPickSound
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetOptionFlagBCoroutine(private val viewModel: QuizFragmentViewModel,
                              private val isChecked: Boolean) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            setQuizAnswerPickSound(viewModel. preferenceRepository, isChecked)
        }
    }
}
