package app.quiz;

import android.view.View;

/**
 * Each click launches a new NewEntityCoroutine for the host, so repeated taps start separate
 * coroutines.
 */
public final class NewEntityClickListener implements View.OnClickListener {
    public final ListTypeFragment host;

    @Override
    public final void onClick(final View view) {
        final ListTypeFragment host = this.host;
        int initialState = ListTypeFragment.INITIAL_STATE;
        ba.m_2.e(host, "this$0");
        c1.g0_2.b(androidx.lifecycle.v_2.c(host), null, 0, new NewEntityCoroutine(host, null), 3, null);
    }

    public NewEntityClickListener(final ListTypeFragment host) {
        this.host = host;
    }
}
