package com.pellelio.xoftheday.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelio.idiomsandphrases.R
import app.adapters.QuizReviewDetailAdapter
import app.quiz.QuizReviewDetailFragmentArgs
import app.quiz.ReviewDetailClickListener
import app.quiz2.QuizReviewDetailViewModel
import databinding.FragmentQuizReviewDetailBinding
import kotlinx.coroutines.launch
import viewmodels.QuizViewModel

/**
 * One past quiz: its type and score and its questions with the answers given. From the list of
 * past quizzes it offers a retake (ALLOW_RETAKE); from the score page it shows the quiz just
 * finished.
 */
class QuizReviewDetailFragment : Fragment() {

    companion object {
        const val defaultValue = 0
    }

    private val args: QuizReviewDetailFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentQuizReviewDetailBinding>(inflater, R.layout.fragment_quiz_review_detail, container, false)
        val viewModelLazy = activityViewModels<QuizReviewDetailViewModel>()
        // The quiz activity's view model holds the questions of the quiz shown, for a retake too.
        val quizViewModel by activityViewModels<QuizViewModel>()
        binding.allowRetake = args.allowRetake
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        lifecycleScope.launch {
            val picked = if (args.allowRetake) viewModelLazy.value.entry else quizViewModel.currentEntry
            val entry = picked ?: viewModelLazy.value.loadEntry() ?: return@launch
            binding.entry = entry
            val questions = quizViewModel.questions
            if (args.allowRetake) {
                // A past quiz: the retake asks a quiz of its type.
                questions.quizType = entry.quizType
                questions.list = emptyList()
                questions.answers.clear()
            }
            binding.recyclerView.adapter = QuizReviewDetailAdapter(questions)
        }
        binding.retakeButton.setOnClickListener(ReviewDetailClickListener(this, viewModelLazy))
        return binding.root
    }
}
