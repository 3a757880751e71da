package calnoria

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.quiz2.QuizFragmentViewModel
import app.quiz2.handleQuizReviewClick
import com.pellelio.xoftheday.activities.QuizActivity
import kotlinx.coroutines.launch

/*
 * What the quiz page's buttons do (the listeners' kind 1): start a quiz of a type, or open the
 * review of past quizzes.
 */

/** Starts QuizActivity with the quiz type; getQuestionText knows types 0 and 1. */
internal fun Fragment.startQuiz(quizType: Int) {
    val intent = Intent(requireActivity(), QuizActivity::class.java)
    intent.putExtra("KEY_QUIZ_ACTIVITY_QUIZ_TYPE", quizType)
    startActivity(intent)
}

/** Opens the review of past quizzes (or says there is none yet) through the quiz page's view model. */
internal fun Fragment.openQuizReview(viewModelLazy: Lazy<*>) {
    val viewModel = viewModelLazy.value as QuizFragmentViewModel
    val activity = requireActivity()
    viewModel.viewModelScope.launch { viewModel.handleQuizReviewClick(activity) }
}
