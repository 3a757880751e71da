package app.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.data.EntityInfo;
import databinding.FragmentRandomBinding;
import databinding.ListItemEntityBinding;
import app.viewmodels.RandomEntitySelector;
import app.viewmodels.RandomViewModel;
import app.viewmodels.main.MainActivityViewModel;

import java.util.List;
import java.util.Objects;

/**
 * Screen that shows one entity picked from the shared word list, with a refresh button.
 */
public final class RandomFragment extends Fragment {
    public static final int REQUEST_CODE;
    public final q9.e_2 randomViewModel;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ba.m_2.e(layoutInflater, "inflater");
        final ViewDataBinding b = androidx.databinding.d_2.c(layoutInflater, com.pellelio.idiomsandphrases.R.layout.fragment_random, viewGroup, false);
        ba.m_2.d(b, "inflate(inflater, R.layo\u2026random, container, false)");
        FragmentRandomBinding binding = (FragmentRandomBinding)b;
        // Starts as not loaded; EntityBindingObserver sets it to true once the first entity
        // arrives.
        binding.setLoaded(false);
        // Supplies the hosting activity as owner of the shared view model
        final class ActivityProducer extends ba.n_2 implements aa.a_2 {
            @Override
            public Object b() {
                return RandomFragment.this.requireActivity();
            }

            public ActivityProducer() {
                super(0);
            }
        }
        final ActivityProducer activityProducer = new ActivityProducer();
        // Store and factory both come from activityProducer rather than from this fragment, unlike
        // randomViewModel, which the constructor scopes to the fragment.
        final q9.e_2 mainActivityViewModelDelegate = androidx.fragment.app.p0_2.a(this, ba.a0_2.a(MainActivityViewModel.class), new ViewModelStoreProducerAlt(activityProducer), new ViewModelFactoryProducerAlt(activityProducer, this));
        final LayoutInflater from = LayoutInflater.from(this.getContext());
        final androidx.databinding.b_2 defaultComponent = androidx.databinding.d_2.a;
        // The card is inflated without a parent and added to entityContainer by hand, so it is
        // attached once per view creation.
        final ListItemEntityBinding entityBinding = ListItemEntityBinding.inflate(from);
        ba.m_2.d(entityBinding, "inflate(LayoutInflater.from(context))");
        binding.entityContainer.addView(entityBinding.getRoot());
        final RandomViewModel viewModel = (RandomViewModel)this.randomViewModel.getValue();
        final kotlinx.coroutines.flow.StateFlow<List<EntityInfo>> entityListFlow = ((MainActivityViewModel)mainActivityViewModelDelegate.getValue()).words;
        Objects.requireNonNull(viewModel);
        ba.m_2.e(entityListFlow, "entityListFlow");
        // The picked entity is derived from the shared word list together with this fragment's
        // indexFlow, through RandomEntitySelector.
        final kotlinx.coroutines.flow.MutableStateFlow<Integer> indexFlow = viewModel.indexFlow;
        final RandomEntitySelector selector = new RandomEntitySelector(viewModel, null);
        // EntityBindingObserver receives each picked entity and fills the card with it.
        e4.a_2.a(f1.h_2.g(f1.h_2.l(new mc.x_2(entityListFlow, indexFlow, selector), jc.l0_2.a)), null, 0L, 3).d(this.getViewLifecycleOwner(), new EntityBindingObserver(entityBinding, this, binding, mainActivityViewModelDelegate));
        binding.refreshButton.setOnClickListener(new EntityListClickListener(this, mainActivityViewModelDelegate));
        final View root = binding.getRoot();
        ba.m_2.d(root, "binding.root");
        return root;
    }

    /**
     * OwnerProducer returns this fragment, so randomViewModel belongs to this fragment alone.
     */
    public RandomFragment() {
        super();
        final OwnerProducer ownerProducer = new OwnerProducer(this);
        final q9.e_2 randomLazyViewModel = androidx.fragment.app.p0_2.a(this, ba.a0_2.a(RandomViewModel.class), new ViewModelStoreProducer(ownerProducer), new ViewModelFactoryProducer(ownerProducer, this));
        this.randomViewModel = randomLazyViewModel;
    }

    static {
        REQUEST_CODE = 0;
    }
}
