package app.quiz;

/**
 * Returns the view model store of the owner that ownerProducer yields; that owner must be an
 * androidx.lifecycle.v0_2.
 */
public final class ViewModelStoreProducer extends ba.n_2 implements aa.a_2 {
    public final aa.a_2 ownerProducer;

    @Override
    public Object b() {
        // The produced owner must be an androidx.lifecycle.v0_2, otherwise this cast throws
        // ClassCastException.
        final androidx.lifecycle.ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner)this.ownerProducer.b()).getViewModelStore();
        ba.m_2.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProducer(final aa.a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
