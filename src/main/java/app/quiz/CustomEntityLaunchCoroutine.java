/*
 * A one-argument suspend block that, when it runs, calls open on the view model that
 * CustomEntityFragment.viewModelOf returns for the host. It passes the captured activity and the
 * host's export launcher. The body has no suspension points, so it runs straight through and
 * finishes with Unit.
 */
package app.quiz;

import android.app.Activity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.example.xoftheday.fragments.CustomEntityFragment$onCreateView$12$1$1$1", f = "CustomEntityFragment.kt", l = {}, m = "invokeSuspend")
public final class CustomEntityLaunchCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final Activity activity;
    public final CustomEntityFragment host;

    public CustomEntityLaunchCoroutine(final CustomEntityFragment host, final Activity activity,
            final Continuation<? super CustomEntityLaunchCoroutine> continuation) {
        // Arity 1: the only parameter is the continuation.
        super(1, (Continuation)continuation);
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the resumed value carries a failure, so open is only called on a successful
        // resume.
        ResultKt.throwOnFailure(o);
        CustomEntityFragment.viewModelOf(host).open(activity, host.getExportLauncher());
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(final Object o) {
        // Each call builds a fresh instance and runs its body at once, returning Unit.INSTANCE without
        // suspending.
        final CustomEntityLaunchCoroutine customEntityLaunchCoroutine = new CustomEntityLaunchCoroutine(host, activity, (Continuation<? super CustomEntityLaunchCoroutine>)o);
        customEntityLaunchCoroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
