/*
 * Finds the main screen's toolbar, search box, tabs and pager once, at construction, and exposes
 * them to callers. Its one variable, searchVisible, goes through BaseBinding.changed(), and bind
 * then maps it to the search box's visibility.
 */
package databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pellelio.idiomsandphrases.R;

/**
 * Binding of layout/activity_main: the toolbar, the search box, the tabs and the pager.
 */
public class ActivityMainBinding extends BaseBinding {
    public final Toolbar toolbar;
    public final EditText searchBox;
    public final TabLayout tabs;
    public final ViewPager2 viewpager;

    /**
     * Defaults to false, so from the first bind the search box is GONE until this is set to true.
     */
    private boolean searchVisible;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        searchBox = root.findViewById(R.id.search_box);
        tabs = root.findViewById(R.id.tabs);
        viewpager = root.findViewById(R.id.viewpager);
    }

    /**
     * The search box shows while true.
     */
    public void setSearchVisible(boolean searchVisible) {
        this.searchVisible = searchVisible;
        // Rebinds immediately on the main thread; from any other thread the rebind is posted.
        changed();
    }

    public boolean getSearchVisible() {
        return searchVisible;
    }

    @Override
    protected void bind() {
        // A hidden box is GONE rather than INVISIBLE, so it takes no space in the layout.
        searchBox.setVisibility(visibleIf(searchVisible));
    }
}
