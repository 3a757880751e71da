package app.quiz;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.quiz2.QuizCustomizeCoroutine;
import app.quiz2.QuizFragmentViewModel;

/**
 * Handler for the next button of QuizFragment. It launches QuizCustomizeCoroutine with the
 * fragment's activity and view model.
 */
public final class QuizFragmentClickListener implements View.OnClickListener {

    public final QuizFragment fragment;
    public final q9.e_2 quizFragmentViewModelDelegate;

    public QuizFragmentClickListener(QuizFragment fragment,
                                     q9.e_2 quizFragmentViewModelDelegate) {
        this.fragment = fragment;
        this.quizFragmentViewModelDelegate = quizFragmentViewModelDelegate;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        q9.e_2 quizFragmentViewModelDelegate = this.quizFragmentViewModelDelegate;
        int related = QuizFragment.defaultValue;

        QuizFragmentViewModel quizFragmentViewModel = (QuizFragmentViewModel) quizFragmentViewModelDelegate.getValue();
        // The activity is fetched on each click rather than stored, so it matches the fragment at
        // that moment.
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();

        c1.g0_2.b(b0.c_2.b(quizFragmentViewModel), null, 0,
                new QuizCustomizeCoroutine(activity, quizFragmentViewModel, null), 3,
                null);
    }
}
