/*
 * Click listener on the quiz review detail screen that navigates through the action to the nav
 * graph, passing -1 as the quiz type argument.
 */
package app.quiz;

import android.view.View;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.quiz2.QuizReviewDetailViewModel;
import com.pellelio.xoftheday.fragments.QuizReviewDetailFragment;
import kotlin.Lazy;

public final class ReviewDetailClickListener implements View.OnClickListener {

    public final QuizReviewDetailFragment reviewDetailFragment;
    public final Lazy viewModelDelegate;

    public ReviewDetailClickListener(QuizReviewDetailFragment reviewDetailFragment,
                                     Lazy viewModelDelegate) {
        this.reviewDetailFragment = reviewDetailFragment;
        this.viewModelDelegate = viewModelDelegate;
    }

    @Override
    public final void onClick(View view) {
        QuizReviewDetailFragment reviewDetailFragment = this.reviewDetailFragment;
        Lazy viewModelDelegate = this.viewModelDelegate;
        int related = QuizReviewDetailFragment.defaultValue;

        // The delegate is read on each click, which initializes the view model if it has not been
        // created yet.
        QuizReviewDetailViewModel viewModel = (QuizReviewDetailViewModel) viewModelDelegate
                .getValue();

        // findNavController throws IllegalStateException if the fragment is not hosted inside a
        // navigation graph.
        NavController navController = NavHostFragment.findNavController(reviewDetailFragment);
        // The value -1 goes into the bundle unchanged as the KEY_RUN_QUIZ_FRAGMENT_QUIZ_TYPE int.
        navController.navigate(new ReviewDetailToNavGraphAction(-1));
    }
}
