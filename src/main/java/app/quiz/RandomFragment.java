/*
 * Builds the random-entity screen. It inflates the layout, adds one entity card to the layout's
 * container, and shows in that card an entry chosen from the main activity's word list.
 * RandomViewModel is scoped to this fragment, while MainActivityViewModel is scoped to the hosting
 * activity, so its state is shared across the activity's fragments. The word flow and the index
 * flow are combined through a RandomEntitySelector, and the result is observed as LiveData by
 * EntityBindingObserver for the view's lifetime.
 */
package app.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.FlowLiveDataConversions;

import app.data.EntityInfo;
import databinding.FragmentRandomBinding;
import databinding.ListItemEntityBinding;
import app.viewmodels.RandomEntitySelector;
import app.viewmodels.RandomViewModel;
import app.viewmodels.main.MainActivityViewModel;

import java.util.List;
import java.util.Objects;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class RandomFragment extends Fragment {
    public static final int REQUEST_CODE;
    /**
     * Lazy holder for the fragment-scoped RandomViewModel; the view model is created only on the
     * first getValue call, in onCreateView.
     */
    public final Lazy randomViewModel;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final ViewDataBinding b = DataBindingUtil.inflate(layoutInflater, com.pellelio.idiomsandphrases.R.layout.fragment_random, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(b, "inflate(inflater, R.layo\u2026random, container, false)");
        FragmentRandomBinding binding = (FragmentRandomBinding)b;
        // The binding starts as not loaded; EntityBindingObserver sets it to true after the first
        // non-null entity is bound.
        binding.setLoaded(false);
        // Supplies the hosting activity as owner of the shared view model
        final class ActivityProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return RandomFragment.this.requireActivity();
            }

            public ActivityProducer() {
                super(0);
            }
        }
        final ActivityProducer activityProducer = new ActivityProducer();
        // Both the store and the factory come from the activity, so every fragment in that
        // activity gets the same MainActivityViewModel.
        final Lazy mainActivityViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class), new ViewModelStoreProducerAlt(activityProducer), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProducerAlt(activityProducer, this));
        final LayoutInflater from = LayoutInflater.from(this.getContext());
        final DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        final ListItemEntityBinding entityBinding = ListItemEntityBinding.inflate(from);
        Intrinsics.checkNotNullExpressionValue(entityBinding, "inflate(LayoutInflater.from(context))");
        // The card was inflated with no parent, so this addView is what attaches it to the screen.
        binding.entityContainer.addView(entityBinding.getRoot());
        final RandomViewModel viewModel = (RandomViewModel)this.randomViewModel.getValue();
        final StateFlow<List<EntityInfo>> entityListFlow = ((MainActivityViewModel)mainActivityViewModelDelegate.getValue()).words;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(entityListFlow, "entityListFlow");
        final MutableStateFlow<Integer> indexFlow = viewModel.indexFlow;
        final RandomEntitySelector selector = new RandomEntitySelector(viewModel, null);
        // combine emits whenever the list or the index changes. flowOn runs the selection on the
        // default dispatcher, and distinctUntilChanged drops a repeat of the same result.
        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        FlowLiveDataConversions.asLiveData(FlowKt.distinctUntilChanged(FlowKt.flowOn(FlowKt.combine(entityListFlow, indexFlow, selector), Dispatchers.getDefault()))).observe(this.getViewLifecycleOwner(), new EntityBindingObserver(entityBinding, this, binding, mainActivityViewModelDelegate));
        binding.refreshButton.setOnClickListener(new EntityListClickListener(this, mainActivityViewModelDelegate));
        final View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public RandomFragment() {
        super();
        final OwnerProducer ownerProducer = new OwnerProducer(this);
        // The owner producer returns this fragment, so the RandomViewModel lives in the fragment's
        // own store.
        final Lazy randomLazyViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RandomViewModel.class), new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProducer(ownerProducer, this));
        this.randomViewModel = randomLazyViewModel;
    }

    static {
        REQUEST_CODE = 0;
    }
}
