/*
 * Property reference to Idiom's meaning field. get casts the receiver to Idiom and returns the
 * field as an Object.
 */
package app.data;

import kotlin.jvm.internal.PropertyReference1Impl;
import model.Idiom;

public final class MeaningPropertyRef extends PropertyReference1Impl {
    public static final MeaningPropertyRef instance = new MeaningPropertyRef();

    public MeaningPropertyRef() {
        super(Idiom.class, "meaning", "getMeaning()Ljava/lang/String;", 0);
    }

    public Object get(Object receiver) {
        return ((Idiom) receiver).meaning;
    }
}
