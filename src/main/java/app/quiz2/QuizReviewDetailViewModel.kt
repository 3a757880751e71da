package app.quiz2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data.QuizDatabase
import app.model.Entry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The quiz whose details show: the one picked in the list of past quizzes ([entry], kept by the
 * activity), else the last one saved (the quiz just finished, from the score page).
 */
class QuizReviewDetailViewModel(application: Application) : AndroidViewModel(application) {
    var entry: Entry? = null

    suspend fun loadEntry(): Entry? = entry ?: withContext(Dispatchers.IO) {
        QuizDatabase.factory.resolve(getApplication()).database.quizDao().entry
    }
}
