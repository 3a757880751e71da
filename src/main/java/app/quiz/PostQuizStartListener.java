package app.quiz;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.viewmodels.main.QuizStartCoroutine;
import viewmodels.QuizViewModel;

import com.pellelio.xoftheday.fragments.PostQuizFragment;

import java.util.Objects;

/**
 * Each click launches a QuizStartCoroutine with the current activity. Unlike the cancel and
 * dismiss listeners, this button is not disabled afterwards.
 */
public final class PostQuizStartListener implements View.OnClickListener {
    public final PostQuizFragment fragment;
    public final q9.e_2 viewModelDelegate;

    @Override
    public final void onClick(final View view) {
        final Fragment fragment = this.fragment;
        final q9.e_2 viewModelDelegate = this.viewModelDelegate;
        final int initialValue = PostQuizFragment.INITIAL_VALUE;
        final QuizViewModel viewModel = (QuizViewModel)viewModelDelegate.getValue();
        final androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        Objects.requireNonNull(viewModel);
        c1.g0_2.b(b0.c_2.b(viewModel), null, 0, new QuizStartCoroutine(viewModel, activity, null), 3, null);
    }

    public PostQuizStartListener(final PostQuizFragment fragment, final q9.e_2 viewModelDelegate) {
        this.fragment = fragment;
        this.viewModelDelegate = viewModelDelegate;
    }
}
