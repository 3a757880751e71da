/*
 * Finds the idiom list, its fast scroller and thumb, and the three action buttons once, and
 * exposes them to callers. Its one variable, portrait, is stored by its setter and applied on each
 * rebind by showing or hiding the scroller and the thumb together.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.pellelio.idiomsandphrases.R;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

/**
 * Binding of layout/fragment_entity: the idiom list with its fast scroller, and the
 * list-type, random and web-search buttons.
 */
public class FragmentEntityBinding extends BaseBinding {
    public final RecyclerView recyclerView;
    public final FastScrollerView fastscroller;
    public final FastScrollerThumbView thumb;
    public final ExtendedFloatingActionButton fabListType;
    public final ExtendedFloatingActionButton fabRandom;
    public final ExtendedFloatingActionButton fabWebSearch;

    /**
     * Starts true, so the scroller and thumb are VISIBLE on the first bind, before any caller sets
     * the orientation.
     */
    private boolean portrait = true;

    public FragmentEntityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recycler_view);
        fastscroller = root.findViewById(R.id.fastscroller);
        thumb = root.findViewById(R.id.thumb);
        fabListType = root.findViewById(R.id.fab_list_type);
        fabRandom = root.findViewById(R.id.fab_random);
        fabWebSearch = root.findViewById(R.id.fab_web_search);
    }

    /**
     * The fast scroller and its thumb show while true (in portrait).
     */
    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
        changed();
    }

    public boolean getPortrait() {
        return portrait;
    }

    @Override
    protected void bind() {
        // Both views follow one flag, so the thumb never shows without its scroller, and the
        // reverse.
        fastscroller.setVisibility(visibleIf(portrait));
        thumb.setVisibility(visibleIf(portrait));
    }
}
