/* Obfuscated name of the app's debug logger (a = log), kept for the decompiled callers; hands on to logging.Logger. */
package uc;

import logging.Logger;

public final class a_2 {
    private a_2() {
    }

    public static void a(String message) {
        Logger.log(message);
    }
}
