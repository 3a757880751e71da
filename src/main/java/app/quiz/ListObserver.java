package app.quiz;

import app.data.SortOrder;
import app.quiz2.EntityFragmentViewModel;
import app.quiz2.ListTypeCoroutine;
import app.quiz2.PreferenceBookmarkedEntityIdCoroutine;
import app.quiz2.PreferenceBookmarkedEntityIdDailyHistoryCoroutine;
import calnoria.IdiomAdapter;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Takes each new entity list, loads it, then submits it to the adapter with the bookmarked id for
 * the current sort order.
 */
public final class ListObserver implements androidx.lifecycle.f0_2 {

    public final EntityFragment fragment;

    public ListObserver(EntityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void c(Object obj) {
        EntityFragment fragment = this.fragment;
        List list = (List) obj;

        int related = EntityFragment.defaultValue;

        // A null list is ignored, so nothing is loaded or submitted.
        if (list != null) {
            c1.g0_2.b(androidx.lifecycle.v_2.c(fragment), null, 0,
                    new EntityListLoadCoroutine(fragment, list, null), 3, null);
            EntityFragmentViewModel viewModel = fragment.resolveViewModel();
            SortOrder sortOrder = (SortOrder) c1.g0_2.d(null, new ListTypeCoroutine(viewModel, null), 1, null);

            // The bookmarked id is read from a different preference for the daily history list
            int bookmarkedId;
            // Only ordinals 0 and 1 are handled. Any other SortOrder value throws
            // NoWhenBranchMatchedException, so a new value needs its own case here.
            switch (sortOrder.ordinal()) {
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

                default:
                    throw new NoWhenBranchMatchedException();
            }

            IdiomAdapter adapter = fragment.entityListAdapter;

            // This flag compares against the DAILY_HISTORY constant, but the switch above goes by
            // ordinal. Reordering SortOrder changes the switch but not this flag.
            boolean isDailyHistory = (sortOrder == SortOrder.DAILY_HISTORY);
            adapter.submitWithSelection(list, bookmarkedId, isDailyHistory);
        }
    }
}
