package app.quiz;

import databinding.FragmentRunQuizBinding;

import com.pellelio.xoftheday.fragments.RunQuizFragment;

/**
 * Shows the question number counting from one: index 0 displays "1" and index 4 displays "5".
 */
public final class CounterTextObserver implements androidx.lifecycle.f0_2 {
    public final FragmentRunQuizBinding binding;

    @Override
    public final void c(final Object i) {
        final FragmentRunQuizBinding binding = this.binding;
        final Number n = (Integer)i;
        final int startIndex = RunQuizFragment.START_INDEX;
        ba.m_2.e(binding, "$binding");
        // A null index leaves the number as it is.
        if (n != null) {
            binding.setQuestionNumber(String.valueOf(n.intValue() + 1));
            binding.executePendingBindings();
        }
    }

    public CounterTextObserver(final FragmentRunQuizBinding binding) {
        this.binding = binding;
    }
}
