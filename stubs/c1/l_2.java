/* Obfuscated name of androidx.navigation.NavController (k = navigate(NavDirections)), handing on to the real one. */
package c1;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

public final class l_2 {
    public final NavController controller;

    public l_2(NavController controller) {
        this.controller = controller;
    }

    public void k(NavDirections directions) {
        controller.navigate(directions);
    }
}
