/*
 * Handles a click on the post-quiz screen by navigating back to the run-quiz screen with -1 as its
 * argument, then disabling the retry button. The lazy PostQuizViewModel is resolved and
 * null-checked first, which creates the view model if it does not exist yet.
 */
package app.quiz;

import android.view.View;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import databinding.FragmentPostQuizBinding;
import app.viewmodels.PostQuizViewModel;

import com.pellelio.xoftheday.fragments.PostQuizFragment;

import java.util.Objects;
import kotlin.Lazy;

public final class PostQuizDismissListener implements View.OnClickListener {
    public final PostQuizFragment fragment;
    public final FragmentPostQuizBinding binding;
    public final Lazy viewModelDelegate;

    @Override
    public final void onClick(final View view) {
        final PostQuizFragment fragment = this.fragment;
        final FragmentPostQuizBinding binding = this.binding;
        final Lazy viewModelDelegate = this.viewModelDelegate;
        final int initialValue = PostQuizFragment.INITIAL_VALUE;
        final PostQuizViewModel viewModel = (PostQuizViewModel)viewModelDelegate.getValue();
        // findNavController throws IllegalStateException if the fragment has no navigation host
        // above it.
        final NavController navController = NavHostFragment.findNavController(fragment);
        Objects.requireNonNull(viewModel);
        navController.navigate(new PostQuizToRunQuizAction(-1));
        // The button is disabled after navigating, so a second tap cannot navigate to the quiz
        // again.
        binding.retryButton.setEnabled(false);
    }

    public PostQuizDismissListener(final PostQuizFragment fragment, final FragmentPostQuizBinding binding, final Lazy viewModelDelegate) {
        this.fragment = fragment;
        this.binding = binding;
        this.viewModelDelegate = viewModelDelegate;
    }
}
