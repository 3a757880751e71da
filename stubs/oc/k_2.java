/* Obfuscated name of kotlinx.coroutines.internal.MainDispatcherLoader (a = the Main dispatcher), kept for the decompiled callers. */
package oc;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class k_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private k_2() {
    }
}
