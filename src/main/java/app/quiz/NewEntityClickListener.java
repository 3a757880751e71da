/*
 * On each click, launches a NewEntityCoroutine in the host EntityFragment's lifecycle scope with
 * no extra context. The coroutine is cancelled when that lifecycle is destroyed. Every click
 * starts its own coroutine.
 */
package app.quiz;

import android.view.View;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NewEntityClickListener implements View.OnClickListener {
    public final EntityFragment host;

    @Override
    public final void onClick(final View view) {
        final EntityFragment host = this.host;
        int initialState = EntityFragment.defaultValue;
        Intrinsics.checkNotNullParameter(host, "this$0");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NewEntityCoroutine(host, null));
    }

    public NewEntityClickListener(final EntityFragment host) {
        this.host = host;
    }
}
