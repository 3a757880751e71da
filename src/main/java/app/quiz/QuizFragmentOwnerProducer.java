/*
 * Zero-argument Kotlin function that returns the fragment it was built with; QuizFragment uses it
 * as the owner for its view model store and factory producers.
 */
package app.quiz;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuizFragmentOwnerProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    public QuizFragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
