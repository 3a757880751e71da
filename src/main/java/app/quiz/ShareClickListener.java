/*
 * Click handler on RandomFragment that passes the entity's text and the fragment's activity to
 * MainActivityViewModel.shareEntity.
 */
package app.quiz;

import android.view.View;

import app.data.EntityInfo;
import app.viewmodels.main.MainActivityViewModel;
import kotlin.Lazy;

public final class ShareClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        MainActivityViewModel viewModel = (MainActivityViewModel) viewModelLazy.getValue();
        // requireActivity() throws if the fragment has been detached before the click is handled.
        viewModel.shareEntity(entity.getText(), fragment.requireActivity());
    }

    public final EntityInfo entity;
    public final RandomFragment fragment;
    public final Lazy viewModelLazy;

    public ShareClickListener(EntityInfo entity, RandomFragment fragment, Lazy viewModelLazy) {
        this.entity = entity;
        this.fragment = fragment;
        this.viewModelLazy = viewModelLazy;
    }
}
