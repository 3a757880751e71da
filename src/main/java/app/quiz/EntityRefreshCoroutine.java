package app.quiz;

import app.quiz2.CustomListViewModel;

@v9.e_2(c = "com.example.xoftheday.fragments.CustomEntityFragment$onCreateView$14$1$1$1", f = "CustomEntityFragment.kt", l = {}, m = "invokeSuspend")
public final class EntityRefreshCoroutine extends v9.h_2 implements aa.l_2 {
    public final CustomEntityFragment host;

    public EntityRefreshCoroutine(final CustomEntityFragment host, final t9.d_2<? super EntityRefreshCoroutine> continuation) {
        super(1, (t9.d_2)continuation);
        this.host = host;
    }

    @Override
    public final Object s(final Object o) {
        d0.b_2.h(o);
        final int initialState = CustomEntityFragment.INITIAL_STATE;
        final CustomListViewModel viewModel = host.getCustomListViewModel();
        final androidx.fragment.app.FragmentActivity activity = host.requireActivity();
        // Both fields are read when the body runs, not when the coroutine is created, so edits
        // made in between are saved.
        viewModel.saveEntity(activity, host.entryName, host.entryValue, host.entryUsage);
        return q9.m_2.a;
    }

    @Override
    public Object j(final Object o) {
        // Fresh instance per call; the body runs to completion at once and returns q9.m_2.a.
        final EntityRefreshCoroutine entityRefreshCoroutine = new EntityRefreshCoroutine(host, (t9.d_2<? super EntityRefreshCoroutine>)o);
        final q9.m_2 unit = q9.m_2.a;
        entityRefreshCoroutine.s(unit);
        return unit;
    }
}
