package app.quiz;

import androidx.fragment.app.Fragment;

/**
 * Produces the owner's factory when it has one, and the fragment's factory otherwise.
 */
public final class ViewModelFactoryProducer extends ba.n_2 implements aa.a_2 {

    public final aa.a_2 ownerProducer;
    public final Fragment fragment;

    public ViewModelFactoryProducer(aa.a_2 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        Object owner = ownerProducer.b();
        // An owner that is not an androidx.lifecycle.n_2, or that yields null, leads to the
        // fallback below.
        androidx.lifecycle.n_2 factoryOwner =
                owner instanceof androidx.lifecycle.n_2 ? (androidx.lifecycle.n_2) owner : null;
        androidx.lifecycle.q0_2 factory;
        if (factoryOwner != null) {
            factory = factoryOwner.g();
        } else {
            factory = null;
        }

        // Falls back to the fragment's own factory
        if (factory == null) {
            factory = fragment.g();
        }

        return factory;
    }
}
