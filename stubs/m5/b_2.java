/* Obfuscated name of MaterialAlertDialogBuilder, kept for the decompiled dialogs: a d_2.a_2 builder in the material dialog theme. */
package m5;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class b_2 extends androidx.appcompat.app.d_2.a_2 {
    public b_2(Context context) {
        super(new MaterialAlertDialogBuilder(context).getContext());
    }
}
