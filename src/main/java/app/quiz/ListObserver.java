/*
 * Observer that handles each new entity list for an EntityFragment. It launches an
 * EntityListLoadCoroutine with the list on the fragment's lifecycle scope. It then reads the list
 * type through the fragment's view model and gets the bookmarked entity id from one of two
 * preference coroutines, chosen by that type. Last, it submits the list, the id and a
 * daily-history flag to the fragment's adapter.
 */
package app.quiz;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import app.data.SortOrder;
import app.quiz2.EntityFragmentViewModel;
import app.quiz2.ListTypeCoroutine;
import app.quiz2.PreferenceBookmarkedEntityIdCoroutine;
import app.quiz2.PreferenceBookmarkedEntityIdDailyHistoryCoroutine;
import calnoria.IdiomAdapter;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ListObserver implements Observer<Object> {

    public final EntityFragment fragment;

    public ListObserver(EntityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EntityFragment fragment = this.fragment;
        List list = (List) obj;

        int related = EntityFragment.defaultValue;

        // A null value skips all of this, so the adapter keeps whatever it last showed.
        if (list != null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new EntityListLoadCoroutine(fragment, list, null));
            EntityFragmentViewModel viewModel = fragment.resolveViewModel();
            // The result for the ListTypeCoroutine is cast to SortOrder, and its ordinal picks the
            // branch below.
            SortOrder sortOrder = (SortOrder) c1.g0_2.d(null, new ListTypeCoroutine(viewModel, null), 1, null);

            // The bookmarked id is read from a different preference for the daily history list
            int bookmarkedId;
            switch (sortOrder.ordinal()) {
                // Ordinal 0 reads the id through PreferenceBookmarkedEntityIdCoroutine, and the
                // Number result is unboxed with intValue.
                case 0:
                    viewModel = fragment.resolveViewModel();
                    bookmarkedId = ((Number) c1.g0_2.d(null,
                            new PreferenceBookmarkedEntityIdCoroutine(viewModel, null), 1,
                            null)).intValue();
                    break;

                case 1:
                    viewModel = fragment.resolveViewModel();
                    bookmarkedId = ((Number) c1.g0_2.d(null,
                            new PreferenceBookmarkedEntityIdDailyHistoryCoroutine(viewModel, null), 1,
                            null)).intValue();
                    break;

                // Any ordinal other than 0 or 1 throws NoWhenBranchMatchedException, so nothing is
                // submitted.
                default:
                    throw new NoWhenBranchMatchedException();
            }

            IdiomAdapter adapter = fragment.entityListAdapter;

            // This compares by identity with the enum constant, so the flag is true only for
            // SortOrder.DAILY_HISTORY.
            boolean isDailyHistory = (sortOrder == SortOrder.DAILY_HISTORY);
            adapter.submitWithSelection(list, bookmarkedId, isDailyHistory);
        }
    }
}
