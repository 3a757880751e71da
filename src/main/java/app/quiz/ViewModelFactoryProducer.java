package app.quiz;

import androidx.fragment.app.Fragment;

/**
 * Picks the factory: the owner's own factory when it has one, otherwise the fragment's.
 */
public final class ViewModelFactoryProducer extends ba.n_2 implements aa.a_2 {
    public final aa.a_2 ownerProducer;
    public final Fragment fragment;

    @Override
    public Object b() {
        final Object owner = this.ownerProducer.b();
        androidx.lifecycle.n_2 factoryOwner;
        // Owners that are not androidx.lifecycle.n_2 fall through to the fragment's factory.
        if (owner instanceof androidx.lifecycle.n_2) {
            factoryOwner = (androidx.lifecycle.n_2)owner;
        }
        else {
            factoryOwner = null;
        }
        androidx.lifecycle.q0_2 factory;
        if (factoryOwner != null) {
            factory = factoryOwner.g();
        }
        else {
            factory = null;
        }
        // Also reached when the owner returns a null factory.
        if (factory == null) {
            factory = this.fragment.g();
        }
        ba.m_2.d(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactoryProducer(final aa.a_2 ownerProducer, final Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
}
