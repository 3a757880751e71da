package app.quiz;

import androidx.fragment.app.Fragment;

public final class ViewModelFactorySupplier extends ba.n_2 implements aa.a_2 {
    @Override
    public Object b() {
        Object stateRegistryOwner = this.fragmentProvider.b();
        // Owners that are not an n_2 skip straight to the fallback.
        androidx.lifecycle.HasDefaultViewModelProviderFactory factoryPromise = stateRegistryOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) stateRegistryOwner : null;
        androidx.lifecycle.ViewModelProvider.Factory invoke = factoryPromise == null ? null : factoryPromise.getDefaultViewModelProviderFactory();
        // Falls back to the fragment's own g() when the owner is not an n_2 or its g() returned
        // null.
        if (invoke == null) {
            invoke = this.fragment.getDefaultViewModelProviderFactory();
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
