/*
 * Selects the first answer, option 0, in the run-quiz view model of the captured fragment. A null
 * fragment causes a NullPointerException on click.
 */
package app.quiz;

import android.view.View;

import com.pellelio.xoftheday.fragments.RunQuizFragment;
import kotlin.jvm.internal.Intrinsics;

public final class RunQuizOption0Listener implements View.OnClickListener {
    public final RunQuizFragment fragment;

    @Override
    public final void onClick(final View view) {
        final RunQuizFragment fragment = this.fragment;
        int startIndex = RunQuizFragment.START_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getRunQuizViewModel().selectOption((byte)0);
    }

    public RunQuizOption0Listener(final RunQuizFragment fragment) {
        this.fragment = fragment;
    }
}
