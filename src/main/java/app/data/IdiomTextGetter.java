/*
 * Shared property reference whose get reads an Idiom's idiom field. A receiver that is not an
 * Idiom throws ClassCastException.
 */
package app.data;

import kotlin.jvm.internal.PropertyReference1Impl;
import model.Idiom;

public final class IdiomTextGetter extends PropertyReference1Impl {
    public static final IdiomTextGetter instance = new IdiomTextGetter();

    public IdiomTextGetter() {
        super(Idiom.class, "idiom", "getIdiom()Ljava/lang/String;", 0);
    }

    public Object get(Object receiver) {
        return ((Idiom) receiver).idiom;
    }
}
