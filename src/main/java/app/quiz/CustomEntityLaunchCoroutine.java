package app.quiz;

import android.app.Activity;

@v9.e_2(c = "com.example.xoftheday.fragments.CustomEntityFragment$onCreateView$12$1$1$1", f = "CustomEntityFragment.kt", l = {}, m = "invokeSuspend")
public final class CustomEntityLaunchCoroutine extends v9.h_2 implements aa.l_2 {
    public final Activity activity;
    public final CustomEntityFragment host;

    public CustomEntityLaunchCoroutine(final CustomEntityFragment host, final Activity activity,
            final t9.d_2<? super CustomEntityLaunchCoroutine> continuation) {
        super(1, (t9.d_2)continuation);
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final Object s(final Object o) {
        d0.b_2.h(o);
        CustomEntityFragment.viewModelOf(host).open(activity, host.getExportLauncher());
        return q9.m_2.a;
    }

    @Override
    public Object j(final Object o) {
        // Each call builds a fresh instance and runs its body at once, returning q9.m_2.a without
        // suspending.
        final CustomEntityLaunchCoroutine customEntityLaunchCoroutine = new CustomEntityLaunchCoroutine(host, activity, (t9.d_2<? super CustomEntityLaunchCoroutine>)o);
        final q9.m_2 unit = q9.m_2.a;
        customEntityLaunchCoroutine.s(unit);
        return unit;
    }
}
