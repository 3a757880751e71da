/*
 * Runnable that animates a RecyclerView to a given adapter position. It sets the target position
 * on the supplied smooth scroller, then has the layout manager start that scroller.
 */
package app.quiz;

import androidx.recyclerview.widget.RecyclerView;

public final class SmoothScrollRunnable implements Runnable {

    public final RecyclerView.LayoutManager recyclerView;
    public final RecyclerView.SmoothScroller smoothScroller;
    public final int position;

    public SmoothScrollRunnable(RecyclerView.LayoutManager recyclerView,
                                RecyclerView.SmoothScroller smoothScroller,
                                int position) {
        this.recyclerView = recyclerView;
        this.smoothScroller = smoothScroller;
        this.position = position;
    }

    @Override
    public final void run() {
        RecyclerView.LayoutManager recyclerView = this.recyclerView;
        RecyclerView.SmoothScroller smoothScroller = this.smoothScroller;
        int position = this.position;

        // The target must be set before startSmoothScroll, which reads it when the scroll begins.
        smoothScroller.setTargetPosition(position);
        recyclerView.startSmoothScroll(smoothScroller);
    }
}
