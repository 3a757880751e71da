package app.quiz;

import androidx.fragment.app.Fragment;

/**
 * Returns the same fragment as owner on every call.
 */
public final class QuizFragmentOwnerProducer extends ba.n_2 implements aa.a_2 {

    public final Fragment fragment;

    public QuizFragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        return this.fragment;
    }
}
