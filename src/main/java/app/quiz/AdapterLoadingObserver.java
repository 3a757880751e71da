/*
 * Mirrors a nullable Boolean from observed data onto the host fragment's entity list adapter
 * through setEnabled, and treats null as false. The host's entityListAdapter must be assigned
 * before any value arrives: if it is still null, the observer throws the uninitialized-property
 * exception instead of skipping the update.
 */
package app.quiz;

import androidx.lifecycle.Observer;
import calnoria.IdiomAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterLoadingObserver implements Observer<Object> {
    public final FavoritesFragment host;

    @Override
    public final void onChanged(Object loading) {
        FavoritesFragment host = this.host;
        Boolean loadingValue = (Boolean) loading;
        int defFlags = FavoritesFragment.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(host, "this$0");
        boolean isEnabled;
        if (loadingValue == null) {
            isEnabled = false;
        }
        else {
            isEnabled = loadingValue;
        }
        IdiomAdapter entityListAdapter = host.entityListAdapter;
        if (entityListAdapter != null) {
            entityListAdapter.setEnabled(isEnabled);
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("entityListAdapter");
            throw null;
        }
    }

    public AdapterLoadingObserver(final FavoritesFragment host) {
        this.host = host;
    }
}
