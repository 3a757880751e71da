package app.quiz;

import android.view.View;

import app.quiz2.QuizReviewDetailViewModel;
import com.pellelio.xoftheday.fragments.QuizReviewDetailFragment;

/**
 * Click handler on the review-detail screen. It leaves the screen through the action to the main
 * navigation graph.
 */
public final class ReviewDetailClickListener implements View.OnClickListener {

    public final QuizReviewDetailFragment reviewDetailFragment;
    public final q9.e_2 viewModelDelegate;

    public ReviewDetailClickListener(QuizReviewDetailFragment reviewDetailFragment,
                                     q9.e_2 viewModelDelegate) {
        this.reviewDetailFragment = reviewDetailFragment;
        this.viewModelDelegate = viewModelDelegate;
    }

    @Override
    public final void onClick(View view) {
        QuizReviewDetailFragment reviewDetailFragment = this.reviewDetailFragment;
        q9.e_2 viewModelDelegate = this.viewModelDelegate;
        int related = QuizReviewDetailFragment.defaultValue;

        QuizReviewDetailViewModel viewModel = (QuizReviewDetailViewModel) viewModelDelegate
                .getValue();

        c1.l_2 navController = androidx.databinding.a_2.b(reviewDetailFragment);
        // -1 goes in as the quiz type and is written under "KEY_RUN_QUIZ_FRAGMENT_QUIZ_TYPE" like
        // any other value.
        navController.k(new ReviewDetailToNavGraphAction(-1));
    }
}
