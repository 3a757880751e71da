/*
 * The adapter's click lambda hands the tapped entry to the activity-scoped detail view model and
 * then navigates with allowRetake true, so the detail screen shows that entry instead of loading
 * one. The list view model belongs to this fragment, while the detail one is shared with the
 * activity and so outlives this fragment across the navigation.
 */
package com.pellelio.xoftheday.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelio.idiomsandphrases.R
import app.adapters.QuizReviewAdapter
import app.quiz.QuizReviewDeleteClickListener
import app.quiz.QuizReviewListObserver
import app.quiz.QuizReviewToReviewDetailAction
import app.quiz2.QuizReviewDetailViewModel
import app.quiz2.QuizReviewViewModel
import databinding.FragmentQuizReviewBinding

/** The past quizzes, newest first; tapping one opens its details, and all can be deleted. */
class QuizReviewFragment : Fragment() {

    companion object {
        const val defaultValue = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentQuizReviewBinding>(inflater, R.layout.fragment_quiz_review, container, false)
        val viewModelLazy = viewModels<QuizReviewViewModel>()
        val detailViewModel by activityViewModels<QuizReviewDetailViewModel>()
        val adapter = QuizReviewAdapter { entry ->
            detailViewModel.entry = entry
            // The entry is stored before navigating because the detail screen reads it as soon as
            // it starts; true lets it offer a retake.
            findNavController().navigate(QuizReviewToReviewDetailAction(true))
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Tied to viewLifecycleOwner, so list updates stop when this view is destroyed even if the
        // fragment itself lives on; reading value here creates the view model.
        viewModelLazy.value.entries.observe(viewLifecycleOwner, QuizReviewListObserver(binding, adapter))
        binding.deleteButton.setOnClickListener(QuizReviewDeleteClickListener(this, viewModelLazy))
        return binding.root
    }
}
