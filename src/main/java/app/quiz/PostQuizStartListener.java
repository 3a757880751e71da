/*
 * On click, resolves the lazy QuizViewModel, takes the fragment's activity, and launches
 * QuizStartCoroutine in the view model's scope with no extra context. Because the scope belongs to
 * the view model, the started work can outlive the fragment's view and is cancelled only when the
 * view model is cleared.
 */
package app.quiz;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.viewmodels.main.QuizStartCoroutine;
import viewmodels.QuizViewModel;

import com.pellelio.xoftheday.fragments.PostQuizFragment;

import java.util.Objects;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PostQuizStartListener implements View.OnClickListener {
    public final PostQuizFragment fragment;
    public final Lazy viewModelDelegate;

    @Override
    public final void onClick(final View view) {
        final Fragment fragment = this.fragment;
        final Lazy viewModelDelegate = this.viewModelDelegate;
        final int initialValue = PostQuizFragment.INITIAL_VALUE;
        final QuizViewModel viewModel = (QuizViewModel)viewModelDelegate.getValue();
        // requireActivity is called at click time, so the fragment must be attached then or
        // IllegalStateException is thrown.
        final FragmentActivity activity = fragment.requireActivity();
        Objects.requireNonNull(viewModel);
        // Each click launches a separate coroutine; nothing here stops two from running together.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QuizStartCoroutine(viewModel, activity, null));
    }

    public PostQuizStartListener(final PostQuizFragment fragment, final Lazy viewModelDelegate) {
        this.fragment = fragment;
        this.viewModelDelegate = viewModelDelegate;
    }
}
