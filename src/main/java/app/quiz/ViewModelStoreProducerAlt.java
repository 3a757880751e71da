package app.quiz;

/**
 * Same lookup as ViewModelStoreProducer; RandomFragment uses it for MainActivityViewModel.
 */
public final class ViewModelStoreProducerAlt extends ba.n_2 implements aa.a_2 {
    public final aa.a_2 ownerProducer;

    @Override
    public Object b() {
        final androidx.lifecycle.ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner)this.ownerProducer.b()).getViewModelStore();
        ba.m_2.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProducerAlt(final aa.a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
