/*
 * Fragment that inflates the quiz layout through data binding and creates a Lazy
 * QuizFragmentViewModel, whose store and factory come from producers built over this fragment. It
 * wires six buttons to click listeners that all share that one delegate. The idiom, favorite,
 * secondary, tertiary and menu buttons each get a listener built with the fragment, the delegate
 * and the value 1. The next button gets a QuizFragmentClickListener. The binding's root is
 * returned as the fragment's view.
 */
package app.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import databinding.FragmentQuizBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import app.quiz2.QuizFragmentViewModel;
import com.pellelio.idiomsandphrases.R;
import calnoria.FavoriteClickListener;
import calnoria.IdiomClickListener;
import calnoria.MenuClickListener;
import calnoria.SecondaryClickListener;
import calnoria.TertiaryClickListener;

public final class QuizFragment extends Fragment {

    public static final int defaultValue = 0;

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_quiz, container, false);

        // The cast needs fragment_quiz to generate a FragmentQuizBinding; any other binding type
        // throws ClassCastException here.
        FragmentQuizBinding quizBinding = (FragmentQuizBinding) binding;

        // One owner producer feeds both the store producer and the factory producer, so both come
        // from the same owner, this fragment.
        QuizFragmentOwnerProducer ownerProducer = new QuizFragmentOwnerProducer(this);

        // The view model is not built here; createViewModelLazy waits until the first getValue
        // call on this delegate.
        Lazy viewModelDelegate =
                FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(QuizFragmentViewModel.class),
                new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras,
                new ViewModelFactoryProducer(ownerProducer, this));

        // The trailing 1 is passed unchanged to each calnoria listener. Its meaning lies in those
        // classes.
        quizBinding.idiomButton.setOnClickListener(
                new IdiomClickListener(this, viewModelDelegate, 1));

        quizBinding.favoriteButton.setOnClickListener(
                new FavoriteClickListener(this, viewModelDelegate, 1));

        quizBinding.secondaryButton.setOnClickListener(
                new SecondaryClickListener(this, viewModelDelegate, 1));

        quizBinding.tertiaryButton.setOnClickListener(
                new TertiaryClickListener(this, viewModelDelegate, 1));

        quizBinding.menuButton.setOnClickListener(
                new MenuClickListener(this, viewModelDelegate, 1));

        // The next button is the only one with a QuizFragmentClickListener, and it gets no extra
        // int.
        quizBinding.nextButton.setOnClickListener(
                new QuizFragmentClickListener(this, viewModelDelegate));

        View root = quizBinding.getRoot();
        return root;
    }
}
