package app.quiz;

import android.view.View;

/**
 * Each click launches a new NewEntityCoroutine for the host, so repeated taps start separate
 * coroutines.
 */
public final class NewEntityClickListener implements View.OnClickListener {
    public final EntityFragment host;

    @Override
    public final void onClick(final View view) {
        final EntityFragment host = this.host;
        int initialState = EntityFragment.defaultValue;
        ba.m_2.e(host, "this$0");
        c1.g0_2.b(androidx.lifecycle.v_2.c(host), null, 0, new NewEntityCoroutine(host, null), 3, null);
    }

    public NewEntityClickListener(final EntityFragment host) {
        this.host = host;
    }
}
