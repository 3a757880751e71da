/*
 * Finds the six buttons of the quiz page once, by id, and exposes them to callers. There are no
 * variables, so nothing is rebound.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.pellelio.idiomsandphrases.R;

/**
 * Binding of layout/fragment_quiz: the quiz page buttons.
 */
public class FragmentQuizBinding extends BaseBinding {
    public final MaterialButton idiomButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final MaterialButton favoriteButton;
    public final MaterialButton menuButton;
    public final MaterialButton nextButton;

    /**
     * Each field holds the view found under its id in the inflated layout; a field is null if its
     * id is absent from the layout.
     */
    public FragmentQuizBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        idiomButton = root.findViewById(R.id.idiom_button);
        secondaryButton = root.findViewById(R.id.secondary_button);
        tertiaryButton = root.findViewById(R.id.tertiary_button);
        favoriteButton = root.findViewById(R.id.favorite_button);
        menuButton = root.findViewById(R.id.menu_button);
        nextButton = root.findViewById(R.id.next_button);
    }
}
