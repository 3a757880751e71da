package app.quiz;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Picks the factory: the owner's own factory when it has one, otherwise the fragment's.
 * Produces the owner's factory when it has one, and the fragment's factory otherwise.
 */
public final class ViewModelFactoryProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    @Override
    public Object invoke() {
        final Object owner = this.ownerProducer.invoke();
        HasDefaultViewModelProviderFactory factoryOwner;
        // Owners that are not HasDefaultViewModelProviderFactory fall through to the fragment's factory.
        // An owner that is not a HasDefaultViewModelProviderFactory, or that yields null, leads to the
        // fallback below.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
        }
        else {
            factoryOwner = null;
        }
        ViewModelProvider.Factory factory;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        else {
            factory = null;
        }
        // Also reached when the owner returns a null factory.
        // Falls back to the fragment's own factory
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactoryProducer(final Function0 ownerProducer, final Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
}
