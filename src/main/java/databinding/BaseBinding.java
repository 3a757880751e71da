package databinding;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * What the hand-written bindings share (no data-binding compiler runs here). A setter stores its
 * variable and calls {@link #changed()}; {@link #bind()} writes every variable to the views, as a
 * generated binding's executeBindings does. The variables are plain (not observable), so there are
 * no field listeners and no BR ids.
 */
abstract class BaseBinding extends ViewDataBinding {
    private boolean dirty = true;

    BaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    /**
     * Writes the variables to the views (a layout without variables has nothing to write).
     */
    protected void bind() {
    }

    /**
     * Marks the views stale. On the main thread they are rebound at once; elsewhere the rebind is
     * posted to the main thread, as generated bindings do.
     */
    protected void changed() {
        synchronized (this) {
            dirty = true;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executePendingBindings();
        } else {
            requestRebind();
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        bind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * VISIBLE when shown, else GONE.
     */
    static int visibleIf(boolean shown) {
        return shown ? View.VISIBLE : View.GONE;
    }
}
