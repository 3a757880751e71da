/*
 * On click, starts a ShowEntityDialogCoroutine for the host CustomEntityFragment in that
 * fragment's lifecycle scope, so the work is cancelled if the fragment's lifecycle ends before it
 * completes. Every click launches a separate coroutine.
 */
package app.quiz;

import android.view.View;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ShowEntityDialogClickListener implements View.OnClickListener {
    public final CustomEntityFragment host;

    @Override
    public final void onClick(final View view) {
        final CustomEntityFragment host = this.host;
        int initialState = CustomEntityFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(host, "this$0");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowEntityDialogCoroutine(host, null));
    }

    public ShowEntityDialogClickListener(final CustomEntityFragment host) {
        this.host = host;
    }
}
