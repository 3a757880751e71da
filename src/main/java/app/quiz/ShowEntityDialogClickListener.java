package app.quiz;

import android.view.View;

/**
 * Each click launches a new ShowEntityDialogCoroutine for the host, so rapid taps start several.
 */
public final class ShowEntityDialogClickListener implements View.OnClickListener {
    public final CustomEntityFragment host;

    @Override
    public final void onClick(final View view) {
        final CustomEntityFragment host = this.host;
        int initialState = CustomEntityFragment.INITIAL_STATE;
        ba.m_2.e(host, "this$0");
        c1.g0_2.b(androidx.lifecycle.v_2.c(host), null, 0, new ShowEntityDialogCoroutine(host, null), 3, null);
    }

    public ShowEntityDialogClickListener(final CustomEntityFragment host) {
        this.host = host;
    }
}
