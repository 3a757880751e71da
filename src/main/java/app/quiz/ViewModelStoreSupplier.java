package app.quiz;

public final class ViewModelStoreSupplier extends ba.n_2 implements aa.a_2 {
    @Override
    public Object b() {
        // The producer's result must be a v0_2, otherwise the cast throws.
        androidx.lifecycle.ViewModelStore store = ((androidx.lifecycle.ViewModelStoreOwner) this.fragmentProvider.b()).getViewModelStore();
        ba.m_2.d(store, "ownerProducer().viewModelStore");
        return store;
    }

    public final aa.a_2 fragmentProvider;

    public ViewModelStoreSupplier(aa.a_2 function0) {
        super(0);
        this.fragmentProvider = function0;
    }

}
