/* Obfuscated name of NavHostFragment.findNavController (b), kept for the decompiled callers. */
package androidx.databinding;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

public final class a_2 {
    private a_2() {
    }

    public static c1.l_2 b(Fragment fragment) {
        return new c1.l_2(NavHostFragment.findNavController(fragment));
    }
}
