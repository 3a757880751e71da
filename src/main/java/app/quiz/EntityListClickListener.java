package app.quiz;

import android.view.View;

import java.util.List;
import java.util.Objects;

import app.data.EntityInfo;
import app.quiz2.EntityListCoroutine;
import app.viewmodels.RandomViewModel;
import app.viewmodels.main.MainActivityViewModel;

public final class EntityListClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Both lazy view models are resolved on every click, and each cast throws if the value has
        // another type.
        RandomViewModel viewModel = (RandomViewModel) this.fragment.randomViewModel.getValue();
        kotlinx.coroutines.flow.StateFlow<List<EntityInfo>> entityListFlow = ((MainActivityViewModel) viewModelLazy.getValue()).entityListFlow;
        // If the RandomViewModel is null, requireNonNull throws before any coroutine is built.
        Objects.requireNonNull(viewModel);
        c1.g0_2.b(b0.c_2.b(viewModel), null, 0, new EntityListCoroutine(entityListFlow, viewModel, null), 3, null);
    }

    public final RandomFragment fragment;
    public final q9.e_2 viewModelLazy;

    public EntityListClickListener(RandomFragment fragment, q9.e_2 viewModelLazy) {
        this.fragment = fragment;
        this.viewModelLazy = viewModelLazy;
    }
}
