/*
 * Click handler on RandomFragment that passes the entity's text and the fragment's activity to
 * MainActivityViewModel.handleEntityAction.
 */
package app.quiz;

import android.view.View;

import app.data.EntityInfo;
import app.viewmodels.main.MainActivityViewModel;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class EntityActionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        MainActivityViewModel viewModel = (MainActivityViewModel) viewModelLazy.getValue();
        String text = entity.getText();
        Integer id = entity.getId();
        // Throws a NullPointerException when the entity has no id, so the action never runs for
        // such an entity.
        Intrinsics.checkNotNull(id);
        id.intValue();
        // Only the text is passed; requireActivity() throws if the fragment is no longer attached.
        viewModel.handleEntityAction(text, fragment.requireActivity());
    }

    public final EntityInfo entity;
    public final RandomFragment fragment;
    public final Lazy viewModelLazy;

    public EntityActionClickListener(EntityInfo entity, RandomFragment fragment, Lazy viewModelLazy) {
        this.entity = entity;
        this.fragment = fragment;
        this.viewModelLazy = viewModelLazy;
    }
}
