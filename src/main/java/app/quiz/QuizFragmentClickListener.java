/*
 * Next-button listener for QuizFragment. On click it gets the QuizFragmentViewModel from the Lazy
 * delegate and the hosting activity from the fragment. It then launches a QuizCustomizeCoroutine
 * with both on the view model's scope.
 */
package app.quiz;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.quiz2.QuizCustomizeCoroutine;
import app.quiz2.QuizFragmentViewModel;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class QuizFragmentClickListener implements View.OnClickListener {

    public final QuizFragment fragment;
    public final Lazy quizFragmentViewModelDelegate;

    public QuizFragmentClickListener(QuizFragment fragment,
                                     Lazy quizFragmentViewModelDelegate) {
        this.fragment = fragment;
        this.quizFragmentViewModelDelegate = quizFragmentViewModelDelegate;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Lazy quizFragmentViewModelDelegate = this.quizFragmentViewModelDelegate;
        int related = QuizFragment.defaultValue;

        QuizFragmentViewModel quizFragmentViewModel = (QuizFragmentViewModel) quizFragmentViewModelDelegate.getValue();
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        FragmentActivity activity = fragment.requireActivity();

        // The coroutine runs in the view model scope, so it is cancelled when the view model is
        // cleared, not when the fragment's view is destroyed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(quizFragmentViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new QuizCustomizeCoroutine(activity, quizFragmentViewModel, null));
    }
}
