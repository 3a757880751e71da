/*
 * Returns the view model store of the owner that ownerProducer yields at call time. RandomFragment
 * uses it with the hosting activity, so the main view model is kept in the activity's store. The
 * produced owner must be a ViewModelStoreOwner, or the cast throws ClassCastException.
 */
package app.quiz;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducerAlt extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        final ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProducerAlt(final Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
