/*
 * Gives the review list the quiz history as LiveData and clears it through ReviewRemover, both
 * using one resolved database.
 */
package app.quiz2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import app.data.QuizDatabase
import app.data.ReviewRemover

/** The past quizzes, newest first, and deleting them all. */
class QuizReviewViewModel(application: Application) : AndroidViewModel(application) {
    private val database = QuizDatabase.factory.resolve(application)

    /**
     * asLiveData collects the DAO flow only while the list observes it.
     */
    val entries = database.database.quizDao().allEntries.asLiveData()

    suspend fun removeAll() = ReviewRemover(database).removeAll()
}
