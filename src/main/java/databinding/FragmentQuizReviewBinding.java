/*
 * Finds the list of past quizzes, the empty text and the delete-all button once, and exposes them
 * to callers. Its only variable, empty, sets the empty text's visibility on every rebind.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.pellelio.idiomsandphrases.R;

/**
 * Binding of layout/fragment_quiz_review: the past quizzes, their empty state and the
 * delete-all button.
 */
public class FragmentQuizReviewBinding extends BaseBinding {
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final ExtendedFloatingActionButton deleteButton;

    /**
     * False by default, so the empty text stays GONE until a caller reports that there are no
     * entries.
     */
    private boolean empty;

    public FragmentQuizReviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recycler_view);
        emptyView = root.findViewById(R.id.empty_view);
        deleteButton = root.findViewById(R.id.delete_button);
    }

    /**
     * The empty text shows while true.
     */
    public void setEmpty(boolean empty) {
        this.empty = empty;
        changed();
    }

    public boolean getEmpty() {
        return empty;
    }

    @Override
    protected void bind() {
        // Only the empty text follows the flag; the list stays visible behind it.
        emptyView.setVisibility(visibleIf(empty));
    }
}
