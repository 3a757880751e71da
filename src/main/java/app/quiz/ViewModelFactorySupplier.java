package app.quiz;

import androidx.fragment.app.Fragment;

public final class ViewModelFactorySupplier extends ba.n_2 implements aa.a_2 {
    @Override
    public Object b() {
        Object stateRegistryOwner = this.fragmentProvider.b();
        // Owners that are not an n_2 skip straight to the fallback.
        androidx.lifecycle.n_2 factoryPromise = stateRegistryOwner instanceof androidx.lifecycle.n_2
                ? (androidx.lifecycle.n_2) stateRegistryOwner : null;
        androidx.lifecycle.q0_2 invoke = factoryPromise == null ? null : factoryPromise.g();
        // Falls back to the fragment's own g() when the owner is not an n_2 or its g() returned
        // null.
        if (invoke == null) {
            invoke = this.fragment.g();
        }
        ba.m_2.d(invoke, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return invoke;
    }

    public final Fragment fragment;
    public final aa.a_2 fragmentProvider;

    public ViewModelFactorySupplier(aa.a_2 function0, Fragment fragment) {
        super(0);
        this.fragmentProvider = function0;
        this.fragment = fragment;
    }

}
