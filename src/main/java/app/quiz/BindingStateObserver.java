/*
 * Pushes each non-null QuizQuestion from the observed data into the run-quiz layout binding. A
 * null value leaves the question already shown in place.
 */
package app.quiz;

import databinding.FragmentRunQuizBinding;
import kotlin.jvm.internal.Intrinsics;
import model.QuizQuestion;

import androidx.lifecycle.Observer;
import com.pellelio.xoftheday.fragments.RunQuizFragment;

public final class BindingStateObserver implements Observer<Object> {
    public final FragmentRunQuizBinding binding;

    @Override
    public final void onChanged(final Object t) {
        final FragmentRunQuizBinding binding = this.binding;
        final QuizQuestion question = (QuizQuestion)t;
        final int startIndex = RunQuizFragment.START_INDEX;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        if (question != null) {
            binding.setQuestion(question);
            // Flushes the binding now, so the layout shows the new question at once instead of on
            // the next frame.
            binding.executePendingBindings();
        }
    }

    public BindingStateObserver(final FragmentRunQuizBinding binding) {
        this.binding = binding;
    }
}
