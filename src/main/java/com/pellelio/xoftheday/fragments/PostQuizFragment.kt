/*
 * Shows the result screen after a quiz. It reads the current entry from the QuizViewModel shared
 * with the activity, loading it first if none is set, and then fills in the score and a verdict
 * message. Button handlers are separate listener classes that receive the fragment, the binding
 * and lazy view model handles, so each listener resolves its view model itself. All of this runs
 * in a coroutine tied to the view lifecycle, so onCreateView returns the inflated layout before
 * the text and listeners are in place.
 */
package com.pellelio.xoftheday.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pellelio.idiomsandphrases.R
import databinding.FragmentPostQuizBinding
import kotlinx.coroutines.launch
import app.quiz.PostQuizCancelListener
import app.quiz.PostQuizDismissListener
import app.quiz.PostQuizStartListener
import app.quiz.PostQuizStartListener2
import app.quiz.RateAppClickListener
import observers.BindingObserver
import viewmodels.QuizViewModel
import app.viewmodels.PostQuizViewModel
import viewmodels.DataViewModel

class PostQuizFragment : Fragment() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentPostQuizBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_post_quiz,
            container, false
        )

        // The quiz view model is shared with the hosting activity.
        val viewModelLazy = viewModels<QuizViewModel>(ownerProducer = { requireActivity() })
        // This reads through the same lazy that PostQuizStartListener receives, so both use one
        // activity-scoped instance.
        val viewModel by viewModelLazy
        // These two view models are scoped to this fragment, not to the activity.
        val dataViewModelLazy = viewModels<DataViewModel>()
        val postQuizViewModelLazy = viewModels<PostQuizViewModel>()

        viewLifecycleOwner.lifecycleScope.launch {
            if (viewModel.currentEntry == null) {
                viewModel.currentEntry = viewModel.loadEntry()
            }
            // This assumes loadEntry produced an entry; a null here throws before any text or
            // listener is set.
            val currentEntry = viewModel.currentEntry!!
            val correct = currentEntry.correct
            val total = currentEntry.total
            binding.scoreText = "$correct"
            // Integer division after multiplying: for total 10, 6+ is "good" and 3+ is "Not bad";
            // for total 5, 3+ and 1+.
            // Equality is checked first, so 0 of 0 reads "Flawless!".
            val message: String =
                if (correct == total) {
                    "Flawless!"
                } else if (correct >= (2 * total / 3)) {
                    "You're good at this!"
                } else if (correct >= (1 * total / 3)) {
                    "Not bad. Just a little more practice!"
                } else {
                    "Hard Luck."
                }
            binding.message = message
            // Applies the score and message at once instead of waiting for the next frame.
            binding.executePendingBindings()

            binding.cancelButton.setOnClickListener(
                PostQuizCancelListener(
                    this@PostQuizFragment,
                    binding,
                    postQuizViewModelLazy
                )
            )
            binding.dismissButton.setOnClickListener(
                PostQuizDismissListener(
                    this@PostQuizFragment,
                    binding,
                    postQuizViewModelLazy
                )
            )
            binding.nextButton.setOnClickListener(
                PostQuizStartListener2(
                    currentEntry,
                    this@PostQuizFragment,
                    binding,
                    dataViewModelLazy,
                    postQuizViewModelLazy
                )
            )
            binding.rateButton.setOnClickListener(
                RateAppClickListener(
                    this@PostQuizFragment,
                    postQuizViewModelLazy
                )
            )
            binding.startButton.setOnClickListener(
                PostQuizStartListener(
                    this@PostQuizFragment,
                    viewModelLazy
                )
            )
            // Registered last, after the first entry is shown, so later entry changes are pushed
            // into the binding until the view is destroyed.
            viewModel.entryLiveData.observe(viewLifecycleOwner, BindingObserver(binding))
        }
        return binding.root

    }

}
