/*
 * Builds the quiz screen from a data-binding layout and drives it from two view models: a
 * fragment-scoped one that runs the quiz and an activity-scoped one that supplies questions,
 * config and a sound player. A coroutine initializes the quiz with sound callbacks, then fills the
 * counter and starts the timer. Live data from the quiz model is observed into binding observers,
 * and the four option views get click listeners. The timer pauses in onPause and resumes in
 * onResume.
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
import androidx.navigation.fragment.navArgs
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.pellelio.idiomsandphrases.R
import com.pellelio.xoftheday.App
import databinding.FragmentRunQuizBinding
import handlers.StateObserver
import kotlinx.coroutines.launch
import observers.PreferenceProgressObserver
import app.quiz.BindingStateObserver
import app.quiz.CounterTextObserver
import app.quiz.MultiActionClickListener
import app.quiz.MultiTypeObserver
import app.quiz.RunQuizFragmentArgs
import app.quiz.RunQuizOption0Listener
import app.quiz.RunQuizOption1Listener
import app.quiz.RunQuizOption2Listener
import app.quiz2.RunQuizFragmentViewModel
import viewmodels.InterstitialLoadCallback
import viewmodels.QuizViewModel

class RunQuizFragment : Fragment() {

    companion object {
        const val START_INDEX = 0
    }

    /**
     * Scoped to the activity, so it is shared with other fragments of that activity and outlives
     * this fragment.
     */
    private val quizViewModel by viewModels<QuizViewModel>(ownerProducer = { requireActivity() })
    val runQuizViewModel by viewModels<RunQuizFragmentViewModel>()
    private val args: RunQuizFragmentArgs by navArgs()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        val b = DataBindingUtil.inflate<FragmentRunQuizBinding>(
            inflater, R.layout.fragment_run_quiz, container, false
        ).apply {
            // loading stays false until the initialization coroutine finishes and sets it true.
            loading = false
        }

        // launch returns without waiting for the coroutine, so the observers below can be
        // registered before the quiz is initialized.
        lifecycleScope.launch {
            runQuizViewModel.checkAndInitQuiz(
                quizViewModel.questions, args.quizType, quizViewModel.quizConfig,
                RunQuizFragmentViewModel.QuizCallbacks(
                    onQuizFinish = {
                        quizViewModel.soundPlayer.playSoundVictory()
                    },
                    onCorrectAnswer = {
                        quizViewModel.soundPlayer.playSoundCorrect()
                    },
                    onWrongAnswer = {
                        quizViewModel.soundPlayer.playSoundWrong()
                    },
                    onUniqueCountTrue = {
                        quizViewModel.soundPlayer.playSoundTick()
                    }
                )
            )
            b.showProgress = false
            // The counter shows the saved index as text, for example "3" when savedIndex is 3.
            b.counter = runQuizViewModel.savedIndex.toString()
            // Starts the timer once initialization is done; onResume also calls this, possibly
            // earlier.
            runQuizViewModel.resumeTimer()
            b.loading = true
        }

            runQuizViewModel.questionIndexLive.observe(
                viewLifecycleOwner,
                CounterTextObserver(b)
            )
            runQuizViewModel.correctCountLive.observe(
                viewLifecycleOwner,
                MultiTypeObserver(b, 1)
            )
            runQuizViewModel.questionLive.observe(
                viewLifecycleOwner,
                BindingStateObserver(b)
            )
            runQuizViewModel.timeLeftLive.observe(
                viewLifecycleOwner,
                PreferenceProgressObserver(b)
            )
            runQuizViewModel.stateLive.observe(
                viewLifecycleOwner,
                StateObserver(this)
            )
            b.option0.setOnClickListener(RunQuizOption0Listener(this))
            b.option1.setOnClickListener(RunQuizOption1Listener(this))
            b.option2.setOnClickListener(RunQuizOption2Listener(this))
            b.option3.setOnClickListener(MultiActionClickListener(this, 1))

            // Preload the interstitial ad
            val viewModel = quizViewModel
            val adRequest = AdRequest.Builder().build()
            val app = viewModel.app
            InterstitialAd.load(
                app,
                (app as App).getString(R.string.interstitial_ad_id),
                adRequest,
                InterstitialLoadCallback(viewModel)
            )

            return b.root
    }

    override fun onPause() {
        super.onPause()
        // The safe call skips pausing when no timer exists yet, such as before initialization.
        runQuizViewModel.timer?.pause()
    }

    override fun onResume() {
        super.onResume()
        runQuizViewModel.resumeTimer()
    }
}
