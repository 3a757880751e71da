/*
 * Supplies the ViewModelStore of whatever owner the wrapped producer returns;
 * AdInterstitialDialogFragment wraps its hosting activity, so the view model lives in the
 * activity's store.
 */
package app.quiz;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        // The producer's result must be a ViewModelStoreOwner, otherwise the cast throws.
        ViewModelStore store = ((ViewModelStoreOwner) this.fragmentProvider.invoke()).getViewModelStore();
        // The store is checked for null before it is returned.
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }

    /**
     * Called again on every invoke, so the owner it returns must still be available at that point.
     */
    public final Function0 fragmentProvider;

    public ViewModelStoreSupplier(Function0 function0) {
        super(0);
        this.fragmentProvider = function0;
    }

}
