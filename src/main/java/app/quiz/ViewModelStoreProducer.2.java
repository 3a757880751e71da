package app.quiz;

public final class ViewModelStoreProducer extends ba.n_2 implements aa.a_2 {

    public final aa.a_2 ownerProducer;

    public ViewModelStoreProducer(aa.a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object b() {
        // The produced owner must be an androidx.lifecycle.v0_2, otherwise this cast throws
        // ClassCastException.
        androidx.lifecycle.u0 viewModelStore =
                ((androidx.lifecycle.v0_2) ownerProducer.b()).k();

        return viewModelStore;
    }
}
