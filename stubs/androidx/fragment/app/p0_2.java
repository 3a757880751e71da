/* Obfuscated name of FragmentViewModelLazyKt.createViewModelLazy (a), kept for the decompiled callers. */
package androidx.fragment.app;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class p0_2 {
    private p0_2() {
    }

    public static <VM extends ViewModel> q9.e_2<VM> a(Fragment fragment, KClass<VM> viewModelClass,
            Function0<? extends ViewModelStore> storeProducer,
            Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        return q9.e_2.of(FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer,
                fragment::getDefaultViewModelCreationExtras, factoryProducer));
    }
}
