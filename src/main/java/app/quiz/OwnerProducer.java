package app.quiz;

import androidx.fragment.app.Fragment;

/**
 * Always returns the given fragment, so view models are scoped to that fragment.
 */
public final class OwnerProducer extends ba.n_2 implements aa.a_2 {
    public final Fragment fragment;

    @Override
    public Object b() {
        return this.fragment;
    }

    public OwnerProducer(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
