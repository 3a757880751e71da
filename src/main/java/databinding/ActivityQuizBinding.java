/*
 * Holds the quiz screen's single container view, found once by id; with no variables, the
 * inherited empty bind writes nothing.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.pellelio.idiomsandphrases.R;

/**
 * Binding of layout/activity_quiz: the NavHostFragment of the quiz graph.
 */
public class ActivityQuizBinding extends BaseBinding {
    public final FragmentContainerView navHostFragment;

    public ActivityQuizBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        navHostFragment = root.findViewById(R.id.nav_host_fragment);
    }
}
