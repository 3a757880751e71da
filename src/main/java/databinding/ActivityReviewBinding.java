/*
 * Holds the review screen's single container view, looked up once by id; it has no variables, so
 * rebinding changes no view.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.pellelio.idiomsandphrases.R;

/**
 * Binding of layout/activity_review: the NavHostFragment of the review graph.
 */
public class ActivityReviewBinding extends BaseBinding {
    public final FragmentContainerView navHostFragment;

    public ActivityReviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        navHostFragment = root.findViewById(R.id.nav_host_fragment);
    }
}
