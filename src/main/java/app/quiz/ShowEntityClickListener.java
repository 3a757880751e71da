package app.quiz;

import android.view.View;

/**
 * Each click launches a separate ShowEntityCoroutine for the host, so repeated taps start several
 * coroutines.
 */
public final class ShowEntityClickListener implements View.OnClickListener {
    public final CustomEntityFragment host;

    @Override
    public final void onClick(final View view) {
        final CustomEntityFragment host = this.host;
        int initialState = CustomEntityFragment.INITIAL_STATE;
        ba.m_2.e(host, "this$0");
        c1.g0_2.b(androidx.lifecycle.v_2.c(host), null, 0, new ShowEntityCoroutine(host, null), 3, null);
    }

    public ShowEntityClickListener(final CustomEntityFragment host) {
        this.host = host;
    }
}
