package app.quiz;

import android.app.Activity;
import android.view.View;


import com.pellelio.idiomsandphrases.R;

import app.quiz2.FavFragmentViewModel;
import app.quiz2.FavoritesCancelAction;
import app.quiz2.FavoritesDeleteAction;

import java.util.Objects;

public final class DeleteFavoritesClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // If the view model is null, requireNonNull throws before any dialog is built.
        FavFragmentViewModel viewModel = this.fragment.getViewModel();
        Activity activity = this.fragment.requireActivity();
        Objects.requireNonNull(viewModel);
        androidx.appcompat.app.d_2.a_2 builder = new m5.b_2(activity);
        // Title and message both fill ENTIY_PLURAL into their format strings.
        String title = activity.getString(R.string.ALERT_DELETE_ALL_FAV_TITLE,
                activity.getString(R.string.ENTIY_PLURAL));
        builder.a.d = title;
        String message = activity.getString(R.string.ALERT_DELETE_ALL_FAV_MSSG,
                activity.getString(R.string.ENTIY_PLURAL));
        androidx.appcompat.app.d_2.Params params = builder.a;
        params.f = message;
        // Unlike the custom-list variant, the delete action also receives the activity.
        FavoritesDeleteAction deleteAction = new FavoritesDeleteAction(viewModel, activity);
        params.g = "Yes";
        params.h = deleteAction;
        // The cancel action is one shared instance, not built per click.
        FavoritesCancelAction cancelAction = FavoritesCancelAction.INSTANCE;
        params.k = "No";
        params.l = cancelAction;
        builder.h();
    }

    public final FavoritesFragment fragment;

    public DeleteFavoritesClickListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }
}
