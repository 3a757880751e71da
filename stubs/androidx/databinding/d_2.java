/* Obfuscated name of DataBindingUtil (c = inflate, a = the default component), kept for the decompiled callers. */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class d_2 {
    /** The default DataBindingComponent; none is set in this app. */
    public static final b_2 a = null;

    private d_2() {
    }

    public static <T extends ViewDataBinding> T c(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }
}
