/*
 * Kotlin property reference to the idiom field of model.Idiom. The shared instance can serve as a
 * one-argument getter or be inspected through Kotlin reflection.
 */
package app.data;

import kotlin.jvm.internal.PropertyReference1Impl;
import model.Idiom;

public final class IdiomPropertyRef extends PropertyReference1Impl {
    public static final IdiomPropertyRef instance = new IdiomPropertyRef();

    public IdiomPropertyRef() {
        super(Idiom.class, "idiom", "getIdiom()Ljava/lang/String;", 0);
    }

    public Object get(Object receiver) {
        return ((Idiom) receiver).idiom;
    }
}
