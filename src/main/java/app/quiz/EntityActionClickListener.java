package app.quiz;

import android.view.View;

import app.data.EntityInfo;
import app.viewmodels.main.MainActivityViewModel;

public final class EntityActionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        MainActivityViewModel viewModel = (MainActivityViewModel) viewModelLazy.getValue();
        String text = entity.getText();
        // intValue() throws NullPointerException when the entity has no id, so handleEntityAction
        // never runs for such an entity.
        Integer id = entity.getId();
        // The unboxed value itself is discarded.
        ba.m_2.c(id);
        id.intValue();
        viewModel.handleEntityAction(text, fragment.requireActivity());
    }

    public final EntityInfo entity;
    public final RandomFragment fragment;
    public final q9.e_2 viewModelLazy;

    public EntityActionClickListener(EntityInfo entity, RandomFragment fragment, q9.e_2 viewModelLazy) {
        this.entity = entity;
        this.fragment = fragment;
        this.viewModelLazy = viewModelLazy;
    }
}
