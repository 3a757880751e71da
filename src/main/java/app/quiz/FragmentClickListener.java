package app.quiz;

import android.view.View;

/**
 * On click, launches FragmentClickCoroutine for the given fragment and does nothing else.
 */
public final class FragmentClickListener implements View.OnClickListener {

    public final EntityFragment fragment;

    public FragmentClickListener(EntityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EntityFragment fragment = this.fragment;
        int related = EntityFragment.defaultValue;
        c1.g0_2.b(androidx.lifecycle.v_2.c(fragment), null, 0,
                new FragmentClickCoroutine(fragment, null), 3, null);
    }
}
