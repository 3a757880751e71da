package app.quiz;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the scroll be posted and run later, with the target position fixed when the runnable is
 * built.
 */
public final class SmoothScrollRunnable implements Runnable {

    public final RecyclerView.m_2 recyclerView;
    public final SmoothScrollSupport.TargetSmoothScroller smoothScroller;
    public final int position;

    public SmoothScrollRunnable(RecyclerView.m_2 recyclerView,
                                SmoothScrollSupport.TargetSmoothScroller smoothScroller,
                                int position) {
        this.recyclerView = recyclerView;
        this.smoothScroller = smoothScroller;
        this.position = position;
    }

    @Override
    public final void run() {
        RecyclerView.m_2 recyclerView = this.recyclerView;
        RecyclerView.x_2 smoothScroller = this.smoothScroller;
        int position = this.position;

        // The position is stored into the scroller before the scroller is passed on, so it already
        // holds the target when used.
        smoothScroller.a = position;
        recyclerView.J0(smoothScroller);
    }
}
