package app.quiz;

import app.data.EntityInfo;
import databinding.FragmentRandomBinding;
import databinding.ListItemEntityBinding;

/**
 * Fills the single entity card on the random screen each time a new entity arrives, and wires its
 * four buttons to that entity.
 */
public final class EntityBindingObserver implements androidx.lifecycle.f0_2 {
    public final ListItemEntityBinding entityBinding;
    public final RandomFragment fragment;
    public final FragmentRandomBinding binding;
    public final q9.e_2 mainViewModelDelegate;

    @Override
    public final void c(Object entity) {
        ListItemEntityBinding entityBinding = this.entityBinding;
        RandomFragment fragment = this.fragment;
        FragmentRandomBinding binding = this.binding;
        q9.e_2 mainViewModelDelegate = this.mainViewModelDelegate;
        EntityInfo entityInfo = (EntityInfo) entity;
        int requestCode = RandomFragment.REQUEST_CODE;
        ba.m_2.e(entityBinding, "$entityBinding");
        ba.m_2.e(fragment, "this$0");
        ba.m_2.e(binding, "$binding");
        ba.m_2.e(mainViewModelDelegate, "$mainActivityViewModel$delegate");
        // A null entity leaves the card, its listeners and the loaded flag unchanged, so the
        // previous entity stays on screen.
        if (entityInfo != null) {
            entityBinding.setEntity(entityInfo);
            entityBinding.setShowActions(true);
            entityBinding.setExpanded(true);
            // The listeners are rebuilt on every emission so each one captures the current entity,
            // not an earlier one.
            entityBinding.shareButton.setOnClickListener(new ShareClickListener(entityInfo, fragment, mainViewModelDelegate));
            entityBinding.entityButton.setOnClickListener(new EntityClickListener(entityInfo, entityInfo, mainViewModelDelegate));
            entityBinding.itemButton.setOnClickListener(new ItemClickListener(fragment, entityInfo));
            entityBinding.actionButton.setOnClickListener(new EntityActionClickListener(entityInfo, fragment, mainViewModelDelegate));
            fragment.requireContext();
            ba.m_2.e(entityInfo.getTitle(), "country");
            entityBinding.executePendingBindings();
            // The outer layout is marked loaded only after the card holds an entity.
            binding.setLoaded(true);
            binding.executePendingBindings();
        }
    }

    public EntityBindingObserver(final ListItemEntityBinding entityBinding, final RandomFragment fragment, final FragmentRandomBinding binding, final q9.e_2 mainViewModelDelegate) {
        this.entityBinding = entityBinding;
        this.fragment = fragment;
        this.binding = binding;
        this.mainViewModelDelegate = mainViewModelDelegate;
    }
}
