/*
 * Smooth-scrolls a RecyclerView so the target item ends up at the top. For a LinearLayoutManager,
 * a distant target is first reached by an instant jump, and the smooth part is posted to run
 * afterwards.
 */
package app.quiz;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScroller {
    public static final void smoothScrollToPosition(RecyclerView recyclerView, int position) {
        Context context = recyclerView.getContext();
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {
            @Override
            protected int getVerticalSnapPreference() {
                // -1 is LinearSmoothScroller.SNAP_TO_START, which aligns the target with the top
                // edge.
                return -1;
            }
        };
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A RecyclerView with no layout manager is left as it is.
        if (layoutManager != null) {
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                // Example: first visible 50, target 5 gives diff 45 > 10, so the list jumps to 15
                // and then smooth-scrolls the last 10 items.
                int diff = firstVisibleItem - position;
                // Jump to within 10 items of the target so the smooth scroll stays short.
                int jumpPosition;
                if (diff > 10) {
                    jumpPosition = position + 10;
                } else if (diff < -10) {
                    jumpPosition = position - 10;
                } else {
                    jumpPosition = firstVisibleItem;
                }
                if (jumpPosition != firstVisibleItem) {
                    // No jump is made when the target is already within 10 items.
                    layoutManager.scrollToPosition(jumpPosition);
                }
                // Posting lets the instant jump be laid out before the smooth scroll starts.
                recyclerView.post(new SmoothScrollRunnable(layoutManager, smoothScroller, position));
            } else {
                // Other layout managers get a plain smooth scroll with no jump.
                smoothScroller.setTargetPosition(position);
                layoutManager.startSmoothScroll(smoothScroller);
            }
        }
    }
}
