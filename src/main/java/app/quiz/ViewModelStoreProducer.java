package app.quiz;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the view model store of the owner that ownerProducer yields; that owner must be a
 * ViewModelStoreOwner.
 */
public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        // The produced owner must be a ViewModelStoreOwner, otherwise this cast throws
        // ClassCastException.
        final ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProducer(final Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
