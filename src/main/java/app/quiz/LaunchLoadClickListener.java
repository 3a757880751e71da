/*
 * On click, launches a FavoritesLaunchCoroutine with the fragment and the view model lazy in the
 * fragment's lifecycle scope.
 */
package app.quiz;

import android.view.View;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchLoadClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The lifecycle scope cancels the coroutine when the fragment is destroyed, so it cannot
        // outlive the fragment.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new FavoritesLaunchCoroutine(this.fragment, viewModelLazy, null));
    }

    public final FavoritesFragment fragment;
    public final Lazy viewModelLazy;

    public LaunchLoadClickListener(FavoritesFragment fragment, Lazy viewModelLazy) {
        this.fragment = fragment;
        this.viewModelLazy = viewModelLazy;
    }
}
