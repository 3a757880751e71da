/*
 * Obfuscated name of kotlin.jvm.internal.FunctionReferenceImpl, kept for the decompiled callers; w is
 * CallableReference.receiver, the bound receiver.
 */
package ba;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class i_2 extends FunctionReferenceImpl {
    protected final Object w;

    public i_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
        this.w = CallableReference.NO_RECEIVER;
    }

    public i_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.w = receiver;
    }
}
