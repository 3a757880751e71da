package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.pellelio.idiomsandphrases.R;

/**
 * Binding of layout/fragment_random: a progress indicator until loaded, then the idiom card
 * (added to entityContainer) and the refresh button.
 */
public class FragmentRandomBinding extends BaseBinding {
    public final ProgressBar progress;
    public final View content;
    public final FrameLayout entityContainer;
    public final MaterialButton refreshButton;

    private boolean loaded;

    public FragmentRandomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        progress = root.findViewById(R.id.progress);
        content = root.findViewById(R.id.content);
        entityContainer = root.findViewById(R.id.entity_container);
        refreshButton = root.findViewById(R.id.refresh_button);
    }

    /**
     * The card and the refresh button show while true, the progress indicator while false.
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        changed();
    }

    public boolean getLoaded() {
        return loaded;
    }

    @Override
    protected void bind() {
        progress.setVisibility(visibleIf(!loaded));
        content.setVisibility(visibleIf(loaded));
    }
}
