/*
 * Observer that passes each non-null quiz review list to the review adapter and sets the binding's
 * empty flag to whether that list has no items. A null value changes neither the flag nor the
 * adapter.
 */
package app.quiz;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import app.adapters.QuizReviewAdapter;
import databinding.FragmentQuizReviewBinding;
import com.pellelio.xoftheday.fragments.QuizReviewFragment;

import java.util.List;

public final class QuizReviewListObserver implements Observer<Object> {

    public final FragmentQuizReviewBinding binding;
    public final QuizReviewAdapter quizReviewAdapter;

    public QuizReviewListObserver(FragmentQuizReviewBinding binding,
                                  QuizReviewAdapter quizReviewAdapter) {
        this.binding = binding;
        this.quizReviewAdapter = quizReviewAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentQuizReviewBinding binding = this.binding;
        ListAdapter quizReviewAdapter = this.quizReviewAdapter;
        List<?> list = (List<?>) obj;
        int defaultValue = QuizReviewFragment.defaultValue;

        if (list != null) {
            // The flag is set before submitList, which compares the new list with the old one on a
            // background thread before the items change.
            binding.setEmpty(list.isEmpty());
            quizReviewAdapter.submitList(list);
        }
    }
}
