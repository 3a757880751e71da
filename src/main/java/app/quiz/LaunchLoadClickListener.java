package app.quiz;

import android.view.View;

public final class LaunchLoadClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Each click builds a new FavoritesLaunchCoroutine, so repeated clicks start one each.
        c1.g0_2.b(androidx.lifecycle.v_2.c(this.fragment), null, 0,
                new FavoritesLaunchCoroutine(this.fragment, viewModelLazy, null), 3, null);
    }

    public final FavoritesFragment fragment;
    public final q9.e_2 viewModelLazy;

    public LaunchLoadClickListener(FavoritesFragment fragment, q9.e_2 viewModelLazy) {
        this.fragment = fragment;
        this.viewModelLazy = viewModelLazy;
    }
}
