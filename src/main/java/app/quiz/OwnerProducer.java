/*
 * A no-argument function that returns the captured fragment; RandomFragment uses it as the owner
 * for its view model store and factory producers.
 */
package app.quiz;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public OwnerProducer(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
