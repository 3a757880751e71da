/*
 * Click handler for the dialog's negative button that cancels the fragment's dialog; nothing
 * happens if the dialog is already gone.
 */
package app.quiz;

import android.app.Dialog;
import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Dialog dialog = this.fragment.getDialog();
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public final AdInterstitialDialogFragment fragment;

    public CancelDialogClickListener(AdInterstitialDialogFragment fragment) {
        this.fragment = fragment;
    }
}
