package app.quiz;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.quiz2.HandleListTypeToggleCoroutine;
import app.quiz2.EntityFragmentViewModel;

import com.pellelio.xoftheday.fragments.RunQuizFragment;

import java.util.Objects;

/**
 * Shared click handler: kind 0 toggles the list type on a ListTypeFragment, and any other kind
 * selects the fourth quiz option, index 3.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            default: {
                // For any kind other than 0, target must be a RunQuizFragment, or the cast fails.
                final RunQuizFragment runQuizFragment = (RunQuizFragment)target;
                final int startIndex = RunQuizFragment.START_INDEX;
                ba.m_2.e(runQuizFragment, "this$0");
                runQuizFragment.getRunQuizViewModel().selectOption((byte)3);
                return;
            }
            case 0: {
                final EntityFragment listTypeFragment = (EntityFragment)target;
                final int initialState = EntityFragment.defaultValue;
                ba.m_2.e(listTypeFragment, "this$0");
                final EntityFragmentViewModel viewModel = listTypeFragment.resolveViewModel();
                final android.app.Activity activity = listTypeFragment.requireActivity();
                Objects.requireNonNull(viewModel);
                final kotlinx.coroutines.CoroutineScope scope = b0.c_2.b(viewModel);
                final kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = jc.l0_2.a;
                // The activity is taken at click time and passed to HandleListTypeToggleCoroutine
                // together with the view model.
                c1.g0_2.b(scope, oc.k_2.a, 0, new HandleListTypeToggleCoroutine(viewModel, activity, null), 2, null);
                return;
            }
        }
    }

    public MultiActionClickListener(final Fragment target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
