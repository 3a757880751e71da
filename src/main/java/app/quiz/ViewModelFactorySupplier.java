package app.quiz;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        Object stateRegistryOwner = this.fragmentProvider.invoke();
        // Owners that are not a HasDefaultViewModelProviderFactory skip straight to the fallback.
        HasDefaultViewModelProviderFactory factoryPromise = stateRegistryOwner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) stateRegistryOwner : null;
        ViewModelProvider.Factory invoke = factoryPromise == null ? null : factoryPromise.getDefaultViewModelProviderFactory();
        // Falls back to the fragment's own factory when the owner is not a
        // HasDefaultViewModelProviderFactory or its factory is null.
        if (invoke == null) {
            invoke = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(invoke, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return invoke;
    }

    public final Fragment fragment;
    public final Function0 fragmentProvider;

    public ViewModelFactorySupplier(Function0 function0, Fragment fragment) {
        super(0);
        this.fragmentProvider = function0;
        this.fragment = fragment;
    }

}
