/*
 * Fills the one entity card on RandomFragment's screen each time a new EntityInfo arrives. For a
 * non-null entity it binds the entity and turns on actions and the expanded state. It also wires
 * the share, entity, item and action buttons to listeners that capture this entity, the fragment
 * and the lazy main-activity view model. After the card is flushed, it marks the fragment's
 * binding as loaded; RandomFragment sets that flag to false before the first value.
 */
package app.quiz;

import androidx.lifecycle.Observer;
import app.data.EntityInfo;
import databinding.FragmentRandomBinding;
import databinding.ListItemEntityBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class EntityBindingObserver implements Observer<Object> {
    public final ListItemEntityBinding entityBinding;
    public final RandomFragment fragment;
    public final FragmentRandomBinding binding;
    public final Lazy mainViewModelDelegate;

    @Override
    public final void onChanged(Object entity) {
        ListItemEntityBinding entityBinding = this.entityBinding;
        RandomFragment fragment = this.fragment;
        FragmentRandomBinding binding = this.binding;
        Lazy mainViewModelDelegate = this.mainViewModelDelegate;
        EntityInfo entityInfo = (EntityInfo) entity;
        int requestCode = RandomFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(entityBinding, "$entityBinding");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(mainViewModelDelegate, "$mainActivityViewModel$delegate");
        // A null value leaves the card, the listeners set for the previous entity and the loaded
        // flag as they were.
        if (entityInfo != null) {
            entityBinding.setEntity(entityInfo);
            entityBinding.setShowActions(true);
            entityBinding.setExpanded(true);
            // Listeners are replaced on every emission, so each click acts on the entity now shown
            // and not on an earlier one.
            entityBinding.shareButton.setOnClickListener(new ShareClickListener(entityInfo, fragment, mainViewModelDelegate));
            entityBinding.entityButton.setOnClickListener(new EntityClickListener(entityInfo, entityInfo, mainViewModelDelegate));
            entityBinding.itemButton.setOnClickListener(new ItemClickListener(fragment, entityInfo));
            entityBinding.actionButton.setOnClickListener(new EntityActionClickListener(entityInfo, fragment, mainViewModelDelegate));
            fragment.requireContext();
            Intrinsics.checkNotNullParameter(entityInfo.getTitle(), "country");
            entityBinding.executePendingBindings();
            // Loaded is set only after the card's own bindings have been flushed.
            binding.setLoaded(true);
            binding.executePendingBindings();
        }
    }

    public EntityBindingObserver(final ListItemEntityBinding entityBinding, final RandomFragment fragment, final FragmentRandomBinding binding, final Lazy mainViewModelDelegate) {
        this.entityBinding = entityBinding;
        this.fragment = fragment;
        this.binding = binding;
        this.mainViewModelDelegate = mainViewModelDelegate;
    }
}
