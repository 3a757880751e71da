package app.quiz;

import android.view.View;

import com.pellelio.xoftheday.fragments.RunQuizFragment;

public final class RunQuizOption2Listener implements View.OnClickListener {
    public final RunQuizFragment fragment;

    @Override
    public final void onClick(final View view) {
        final RunQuizFragment fragment = this.fragment;
        int startIndex = RunQuizFragment.START_INDEX;
        ba.m_2.e(fragment, "this$0");
        fragment.getRunQuizViewModel().selectOption((byte)2);
    }

    public RunQuizOption2Listener(final RunQuizFragment fragment) {
        this.fragment = fragment;
    }
}
