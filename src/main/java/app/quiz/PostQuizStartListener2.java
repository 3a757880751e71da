/*
 * Start-button listener for the post-quiz screen. On click it clears the selected item on the
 * shared DataViewModel. It then navigates from the post-quiz fragment to the run-quiz destination,
 * using the quiz type of the stored Entry, and finally disables the start button.
 */
package app.quiz;

import android.view.View;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import databinding.FragmentPostQuizBinding;
import kotlin.Lazy;
import app.model.Entry;
import app.viewmodels.PostQuizViewModel;
import viewmodels.DataViewModel;
import com.pellelio.xoftheday.fragments.PostQuizFragment;

public final class PostQuizStartListener2 implements View.OnClickListener {

    public final Entry quizItem;
    public final PostQuizFragment fragment;
    public final FragmentPostQuizBinding binding;
    /**
     * Both view model delegates are Lazy, and they are read only inside onClick.
     */
    public final Lazy dataViewModelDelegate;
    public final Lazy postQuizViewModelDelegate;

    public PostQuizStartListener2(Entry quizItem,
                                  PostQuizFragment fragment,
                                  FragmentPostQuizBinding binding,
                                  Lazy dataViewModelDelegate,
                                  Lazy postQuizViewModelDelegate) {
        this.quizItem = quizItem;
        this.fragment = fragment;
        this.binding = binding;
        this.dataViewModelDelegate = dataViewModelDelegate;
        this.postQuizViewModelDelegate = postQuizViewModelDelegate;
    }

    @Override
    public final void onClick(View view) {
        Entry quizItem = this.quizItem;
        PostQuizFragment fragment = this.fragment;
        FragmentPostQuizBinding binding = this.binding;
        Lazy dataViewModelDelegate = this.dataViewModelDelegate;
        Lazy postQuizViewModelDelegate = this.postQuizViewModelDelegate;

        // The quiz type is read from the stored Entry when the click happens, and it becomes the
        // KEY_RUN_QUIZ_FRAGMENT_QUIZ_TYPE argument of the navigation.
        int quizType = quizItem.quizType;
        int initialValue = PostQuizFragment.INITIAL_VALUE;

        ((DataViewModel) dataViewModelDelegate.getValue()).selectedItem = null;

        PostQuizViewModel postQuizViewModel = (PostQuizViewModel) postQuizViewModelDelegate.getValue();
        // findNavController throws IllegalStateException if the fragment is not inside a
        // NavHostFragment.
        NavController navController = NavHostFragment.findNavController(fragment);
        navController.navigate(new PostQuizToRunQuizAction(quizType));
        // Disabling the button after navigating stops a second tap from making the same navigate
        // call while the screen is still visible.
        binding.startButton.setEnabled(false);
    }
}
