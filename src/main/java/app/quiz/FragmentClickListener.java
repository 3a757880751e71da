/*
 * Click listener that starts a FragmentClickCoroutine on the lifecycle scope of the given
 * EntityFragment, so the coroutine is cancelled when that fragment's lifecycle is destroyed.
 */
package app.quiz;

import android.view.View;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FragmentClickListener implements View.OnClickListener {

    public final EntityFragment fragment;

    public FragmentClickListener(EntityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EntityFragment fragment = this.fragment;
        int related = EntityFragment.defaultValue;
        // With the default start the coroutine is scheduled at once, and onClick returns without
        // waiting for it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new FragmentClickCoroutine(fragment, null));
    }
}
