/*
 * Observer that acts only when it receives true: it scrolls the entity list's layout manager to
 * the first item, then sets the main activity view model's adLoading value back to false. Null and
 * false do nothing.
 */
package app.quiz;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.viewmodels.main.MainActivityViewModel;

public final class ScrollToTopObserver implements Observer<Object> {

    public final EntityFragment fragment;
    public final LinearLayoutManager linearLayoutManager;

    public ScrollToTopObserver(EntityFragment fragment, LinearLayoutManager linearLayoutManager) {
        this.fragment = fragment;
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public final void onChanged(Object obj) {
        EntityFragment fragment = this.fragment;
        LinearLayoutManager linearLayoutManager = this.linearLayoutManager;
        Boolean bool = (Boolean) obj;
        int related = EntityFragment.defaultValue;
        if (bool != null && bool) {
            MainActivityViewModel viewModel = fragment.resolveMainActivityViewModel();
            // scrollToPosition jumps to position 0, the first item, without animation.
            linearLayoutManager.scrollToPosition(0);
            viewModel.adLoading.setValue(Boolean.FALSE);
        }
    }
}
