/*
 * On click, launches an EntityListCoroutine that receives the entity list flow from
 * MainActivityViewModel and the fragment's RandomViewModel.
 */
package app.quiz;

import android.view.View;
import androidx.lifecycle.ViewModelKt;

import java.util.List;
import java.util.Objects;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

import app.data.EntityInfo;
import app.quiz2.EntityListCoroutine;
import app.viewmodels.RandomViewModel;
import app.viewmodels.main.MainActivityViewModel;

public final class EntityListClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        RandomViewModel viewModel = (RandomViewModel) this.fragment.randomViewModel.getValue();
        // The list flow belongs to the activity-level view model, while the coroutine runs against
        // the fragment's RandomViewModel.
        StateFlow<List<EntityInfo>> entityListFlow = ((MainActivityViewModel) viewModelLazy.getValue()).entityListFlow;
        Objects.requireNonNull(viewModel);
        // Running in the RandomViewModel's scope means the coroutine is cancelled when that view
        // model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EntityListCoroutine(entityListFlow, viewModel, null));
    }

    public final RandomFragment fragment;
    public final Lazy viewModelLazy;

    public EntityListClickListener(RandomFragment fragment, Lazy viewModelLazy) {
        this.fragment = fragment;
        this.viewModelLazy = viewModelLazy;
    }
}
