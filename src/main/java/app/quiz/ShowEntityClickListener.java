/*
 * On click, starts a ShowEntityCoroutine for the host CustomEntityFragment in that fragment's
 * lifecycle scope, so the work is cancelled if the fragment's lifecycle is destroyed first. Each
 * click launches its own coroutine.
 */
package app.quiz;

import android.view.View;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ShowEntityClickListener implements View.OnClickListener {
    public final CustomEntityFragment host;

    @Override
    public final void onClick(final View view) {
        final CustomEntityFragment host = this.host;
        int initialState = CustomEntityFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(host, "this$0");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowEntityCoroutine(host, null));
    }

    public ShowEntityClickListener(final CustomEntityFragment host) {
        this.host = host;
    }
}
