/*
 * Stores isChecked through setQuizTickSound on Dispatchers.IO. The caller suspends until the call
 * returns, so the preference I/O stays off the caller's thread.
 */
package app.quiz2

import app.data.setQuizTickSound
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetOptionFlagACoroutine(private val viewModel: QuizFragmentViewModel,
                              private val isChecked: Boolean) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            setQuizTickSound(viewModel. preferenceRepository, isChecked)
        }
    }
}
