package handlers

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.model.Entry
import com.pellelio.idiomsandphrases.R
import com.pellelio.xoftheday.fragments.RunQuizFragment
import viewmodels.QuizViewModel

/** When the quiz is over and saved, hands the result to the score page and goes there. */
class StateObserver(private val fragment: RunQuizFragment) : Observer<Entry?> {
    override fun onChanged(value: Entry?) {
        if (value == null) return
        ViewModelProvider(fragment.requireActivity())[QuizViewModel::class.java].currentEntry = value
        val navController = fragment.findNavController()
        if (navController.currentDestination?.id == R.id.fragmentRunQuiz) {
            navController.navigate(R.id.action_fragmentRunQuiz_to_fragmentPostQuiz)
        }
    }
}
