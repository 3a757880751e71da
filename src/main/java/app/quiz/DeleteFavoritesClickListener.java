/*
 * Shows a confirmation dialog before all favorites are deleted. The title and message strings each
 * take the plural entity name as their format argument. Yes runs a FavoritesDeleteAction that
 * holds both the fragment's FavFragmentViewModel and its activity, and No runs the shared
 * FavoritesCancelAction instance.
 */
package app.quiz;

import android.app.Activity;
import android.view.View;
import androidx.appcompat.app.AlertDialog;


import com.pellelio.idiomsandphrases.R;

import app.quiz2.FavFragmentViewModel;
import app.quiz2.FavoritesCancelAction;
import app.quiz2.FavoritesDeleteAction;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Objects;

public final class DeleteFavoritesClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The view model is fetched on each click, so the action is bound to the fragment's
        // current view model.
        FavFragmentViewModel viewModel = this.fragment.getViewModel();
        Activity activity = this.fragment.requireActivity();
        Objects.requireNonNull(viewModel);
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(activity);
        // The plural name is looked up separately and inserted into the title template.
        String title = activity.getString(R.string.ALERT_DELETE_ALL_FAV_TITLE,
                activity.getString(R.string.ENTIY_PLURAL));
        builder.setTitle(title);
        String message = activity.getString(R.string.ALERT_DELETE_ALL_FAV_MSSG,
                activity.getString(R.string.ENTIY_PLURAL));
        builder.setMessage(message);
        // The activity is passed along with the view model, unlike the custom-entry variant, which
        // passes only the view model.
        FavoritesDeleteAction deleteAction = new FavoritesDeleteAction(viewModel, activity);
        builder.setPositiveButton("Yes", deleteAction);
        FavoritesCancelAction cancelAction = FavoritesCancelAction.INSTANCE;
        builder.setNegativeButton("No", cancelAction);
        // show() creates and displays the dialog in one call.
        builder.show();
    }

    public final FavoritesFragment fragment;

    public DeleteFavoritesClickListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }
}
