/*
 * Finds the custom-idiom screen's list, empty text and three buttons once, and exposes them so
 * callers can attach adapters and listeners. Its only state is empty, which each rebind turns into
 * the empty text's visibility.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.pellelio.idiomsandphrases.R;

/**
 * Binding of layout/fragment_custom_entity: the custom idioms, their empty state and
 * the add, delete-all and export buttons.
 */
public class FragmentCustomEntityBinding extends BaseBinding {
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final ExtendedFloatingActionButton fabAdd;
    public final ExtendedFloatingActionButton fabDelete;
    public final ExtendedFloatingActionButton fabExport;

    /**
     * False by default, so the empty text starts GONE until a caller reports an empty list.
     */
    private boolean empty;

    public FragmentCustomEntityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recycler_view);
        emptyView = root.findViewById(R.id.empty_view);
        fabAdd = root.findViewById(R.id.fab_add);
        fabDelete = root.findViewById(R.id.fab_delete);
        fabExport = root.findViewById(R.id.fab_export);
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
        // Only the empty text follows the flag. The list and the three buttons keep whatever
        // visibility the layout gives them.
        emptyView.setVisibility(visibleIf(empty));
    }
}
