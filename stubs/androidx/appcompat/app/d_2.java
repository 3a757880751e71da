/*
 * Obfuscated names of androidx.appcompat.app.AlertDialog (d_2) and its Builder (d_2.a_2), kept for the
 * decompiled dialogs. The builder's field a holds the title, message and buttons as the obfuscated
 * AlertParams fields (d title, f message, g/h positive text and listener, k/l negative); h() shows.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class d_2 {
    private d_2() {
    }

    public static class a_2 extends AlertDialog.Builder {
        public final Params a = new Params();

        public a_2(Context context) {
            super(context);
        }

        public a_2(Context context, int themeResId) {
            super(context, themeResId);
        }

        public a_2 g(View view) {
            setView(view);
            return this;
        }

        public a_2 d(CharSequence text, DialogInterface.OnClickListener listener) {
            a.k = text;
            a.l = listener;
            return this;
        }

        public AlertDialog a() {
            if (a.d != null) setTitle(a.d);
            if (a.f != null) setMessage(a.f);
            if (a.g != null) setPositiveButton(a.g, a.h);
            if (a.k != null) setNegativeButton(a.k, a.l);
            return create();
        }

        public AlertDialog h() {
            AlertDialog dialog = a();
            dialog.show();
            return dialog;
        }
    }

    public static final class Params {
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
    }
}
