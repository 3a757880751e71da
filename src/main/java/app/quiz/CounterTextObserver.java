/*
 * Shows the current zero-based question index as a one-based number in the run-quiz binding. Each
 * non-null Integer is turned into text and flushed at once, and null is ignored.
 */
package app.quiz;

import databinding.FragmentRunQuizBinding;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;
import com.pellelio.xoftheday.fragments.RunQuizFragment;

public final class CounterTextObserver implements Observer<Object> {
    public final FragmentRunQuizBinding binding;

    @Override
    public final void onChanged(final Object i) {
        final FragmentRunQuizBinding binding = this.binding;
        final Number n = (Integer)i;
        final int startIndex = RunQuizFragment.START_INDEX;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        if (n != null) {
            // Index 0 is shown as "1", and index 4 as "5".
            binding.setQuestionNumber(String.valueOf(n.intValue() + 1));
            binding.executePendingBindings();
        }
    }

    public CounterTextObserver(final FragmentRunQuizBinding binding) {
        this.binding = binding;
    }
}
