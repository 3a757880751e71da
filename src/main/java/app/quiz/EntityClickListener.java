/*
 * Click listener that sends an entity action to the main activity view model: on each click it
 * passes the title of firstEntity and the position of entity to handleEntityAction.
 */
package app.quiz;

import android.view.View;

import app.data.EntityInfo;
import app.viewmodels.main.MainActivityViewModel;
import kotlin.Lazy;

public final class EntityClickListener implements View.OnClickListener {

    public final EntityInfo firstEntity;
    public final EntityInfo entity;
    /**
     * The view model is read from this Lazy only when a click arrives, through getValue.
     */
    public final Lazy mainActivityViewModelDelegate;

    public EntityClickListener(EntityInfo firstEntity,
                               EntityInfo entity,
                               Lazy mainActivityViewModelDelegate) {
        this.firstEntity = firstEntity;
        this.entity = entity;
        this.mainActivityViewModelDelegate = mainActivityViewModelDelegate;
    }

    @Override
    public final void onClick(View view) {
        EntityInfo firstEntity = this.firstEntity;
        EntityInfo entity = this.entity;
        Lazy mainActivityViewModelDelegate = this.mainActivityViewModelDelegate;
        int requestCode = RandomFragment.REQUEST_CODE;

        MainActivityViewModel mainActivityViewModel =
                (MainActivityViewModel) mainActivityViewModelDelegate.getValue();
        // The title comes from firstEntity but the position comes from entity, and these two may
        // be different objects.
        mainActivityViewModel.handleEntityAction(firstEntity.getTitle(), entity.getPosition());
    }
}
