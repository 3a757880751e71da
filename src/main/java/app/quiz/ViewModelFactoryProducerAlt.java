/*
 * Supplies the ViewModelProvider.Factory for a lazily created view model. It asks ownerProducer
 * for the owner and uses that owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory; otherwise it falls back to the captured fragment's default
 * factory. RandomFragment passes a producer that returns the hosting activity, so the activity's
 * factory builds the shared view model.
 */
package app.quiz;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducerAlt extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // The owner is produced afresh on each call, not stored, so it is whatever the producer
        // returns at that moment.
        final Object owner = this.ownerProducer.invoke();
        HasDefaultViewModelProviderFactory factoryOwner;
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
        // Reached for an owner that is not HasDefaultViewModelProviderFactory, or for one whose factory is
        // null.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactoryProducerAlt(final Function0 ownerProducer, final Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
}
