/* Obfuscated name of kotlin.jvm.internal.Lambda (constructor takes the arity), kept for the decompiled callers. */
package ba;

import kotlin.jvm.internal.Lambda;

public abstract class n_2<R> extends Lambda<R> {
    public n_2(int arity) {
        super(arity);
    }
}
