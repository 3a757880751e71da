/*
 * Reads the review count from ReviewCountFetcher on the IO dispatcher, then either shows a short
 * toast saying no quizzes have been taken or starts ReviewActivity from the given activity.
 */
package app.quiz2

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import app.data.QuizDatabase
import app.data.ReviewCountFetcher
import com.pellelio.idiomsandphrases.R
import com.pellelio.xoftheday.activities.ReviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens the review screen, or shows a toast when no quiz has been taken yet.
 */
suspend fun QuizFragmentViewModel.handleQuizReviewClick(activity: Activity) : Unit{
    val localDatabase: QuizDatabase = QuizDatabase.factory.resolve(application)
    val numQuestions: Long =
        withContext(Dispatchers.IO) {
            ReviewCountFetcher(localDatabase).fetch()
        }
    // Only an exact zero shows the toast; any other count opens the review screen.
    if (numQuestions == 0L) {
        Toast.makeText(
            application,
            activity.getString(R.string.NO_QUIZZES_TAKEN_YET),
            Toast.LENGTH_SHORT
        ).show()
    } else {
        val intent = Intent(activity, ReviewActivity::class.java)
        activity.startActivity(intent)
    }
}
