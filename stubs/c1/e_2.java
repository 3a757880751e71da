/* Obfuscated name of androidx.navigation.NavArgs. */
package c1;

import androidx.navigation.NavArgs;

public interface e_2 extends NavArgs {
}
