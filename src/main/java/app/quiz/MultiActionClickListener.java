/*
 * One click listener whose action depends on kind. For kind 0, target is treated as an
 * EntityFragment, and HandleListTypeToggleCoroutine is launched in that fragment's view model
 * scope on the main dispatcher. For any other kind, target is treated as a RunQuizFragment, and
 * option 3 is selected in its run-quiz view model. The constructor accepts any Fragment, so each
 * kind must be paired with the matching fragment type, or the cast in onClick throws
 * ClassCastException.
 */
package app.quiz;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import app.quiz2.HandleListTypeToggleCoroutine;
import app.quiz2.EntityFragmentViewModel;

import com.pellelio.xoftheday.fragments.RunQuizFragment;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            // Every kind other than 0 lands here, so kinds 1, 2 and 99 all select option 3.
            default: {
                final RunQuizFragment runQuizFragment = (RunQuizFragment)target;
                final int startIndex = RunQuizFragment.START_INDEX;
                Intrinsics.checkNotNullParameter(runQuizFragment, "this$0");
                runQuizFragment.getRunQuizViewModel().selectOption((byte)3);
                return;
            }
            case 0: {
                final EntityFragment listTypeFragment = (EntityFragment)target;
                final int initialState = EntityFragment.defaultValue;
                Intrinsics.checkNotNullParameter(listTypeFragment, "this$0");
                final EntityFragmentViewModel viewModel = listTypeFragment.resolveViewModel();
                final android.app.Activity activity = listTypeFragment.requireActivity();
                Objects.requireNonNull(viewModel);
                final CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // The coroutine is tied to the view model's scope, not to the fragment's
                // lifecycle, so it keeps running if the view goes away while the view model
                // remains.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new HandleListTypeToggleCoroutine(viewModel, activity, null));
                return;
            }
        }
    }

    public MultiActionClickListener(final Fragment target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
