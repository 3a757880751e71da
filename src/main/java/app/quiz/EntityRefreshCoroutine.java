/*
 * A suspend block that saves the host CustomEntityFragment's current entry through its
 * CustomListViewModel. When it runs, it rethrows any failure in the resumed result. It then passes
 * the fragment's activity and its entryName, entryValue and entryUsage fields to saveEntity. Those
 * fields are read when the block runs, not when it was built.
 */
package app.quiz;

import androidx.fragment.app.FragmentActivity;
import app.quiz2.CustomListViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.example.xoftheday.fragments.CustomEntityFragment$onCreateView$14$1$1$1", f = "CustomEntityFragment.kt", l = {}, m = "invokeSuspend")
public final class EntityRefreshCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final CustomEntityFragment host;

    public EntityRefreshCoroutine(final CustomEntityFragment host, final Continuation<? super EntityRefreshCoroutine> continuation) {
        super(1, (Continuation)continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final int initialState = CustomEntityFragment.INITIAL_STATE;
        final CustomListViewModel viewModel = host.getCustomListViewModel();
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // block runs.
        final FragmentActivity activity = host.requireActivity();
        viewModel.saveEntity(activity, host.entryName, host.entryValue, host.entryUsage);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(final Object o) {
        // Fresh instance per call; the body runs to completion at once and returns Unit.INSTANCE.
        final EntityRefreshCoroutine entityRefreshCoroutine = new EntityRefreshCoroutine(host, (Continuation<? super EntityRefreshCoroutine>)o);
        entityRefreshCoroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
