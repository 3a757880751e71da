/*
 * Finds the bookmark list, its fast scroller and thumb, and two buttons once, and exposes them for
 * callers to wire. The portrait flag, applied on every rebind, shows or hides the scroller and the
 * thumb as a pair.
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
 * Binding of layout/fragment_fav: the bookmarks with their fast scroller, the delete-all
 * button (fab) and the import / export button (fabRandom).
 */
public class FragmentFavBinding extends BaseBinding {
    public final RecyclerView recyclerView;
    public final FastScrollerView fastscroller;
    public final FastScrollerThumbView thumb;
    public final ExtendedFloatingActionButton fab;
    public final ExtendedFloatingActionButton fabRandom;

    /**
     * Starts true, so before any caller sets it the scroller and thumb are VISIBLE on the first
     * bind.
     */
    private boolean portrait = true;

    public FragmentFavBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recycler_view);
        fastscroller = root.findViewById(R.id.fastscroller);
        thumb = root.findViewById(R.id.thumb);
        fab = root.findViewById(R.id.fab);
        fabRandom = root.findViewById(R.id.fab_random);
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
        // A false flag makes both views GONE, which frees their space for the list.
        fastscroller.setVisibility(visibleIf(portrait));
        thumb.setVisibility(visibleIf(portrait));
    }
}
