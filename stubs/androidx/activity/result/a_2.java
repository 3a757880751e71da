/* Obfuscated view of androidx.activity.result.ActivityResult: v = getResultCode(), w = getData(). */
package androidx.activity.result;

import android.content.Intent;

public final class a_2 {
    public final int v;
    public final Intent w;

    public a_2(ActivityResult result) {
        this.v = result.getResultCode();
        this.w = result.getData();
    }
}
