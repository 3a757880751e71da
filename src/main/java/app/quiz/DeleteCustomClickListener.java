/*
 * Shows a confirmation dialog before all custom entries are deleted. The title and message strings
 * each take the plural entity name as their format argument. Yes runs a CustomDeleteAction bound
 * to the fragment's CustomListViewModel, and No runs the shared CustomCancelAction instance.
 */
package app.quiz;

import android.app.Activity;
import android.view.View;
import androidx.appcompat.app.AlertDialog;


import com.pellelio.idiomsandphrases.R;

import app.quiz2.CustomCancelAction;
import app.quiz2.CustomDeleteAction;
import app.quiz2.CustomListViewModel;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Objects;

public final class DeleteCustomClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The view model is fetched on each click, so the action is bound to the fragment's
        // current view model.
        CustomListViewModel viewModel = this.fragment.getViewModel();
        Activity activity = this.fragment.requireActivity();
        Objects.requireNonNull(viewModel);
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(activity);
        // The plural name is looked up separately and inserted into the title template.
        String title = activity.getString(R.string.ALERT_DELETE_ALL_CUSTOM_TITLE,
                activity.getString(R.string.ENTIY_PLURAL));
        builder.setTitle(title);
        String message = activity.getString(R.string.ALERT_DELETE_ALL_CUSTOM_MSSG,
                activity.getString(R.string.ENTIY_PLURAL));
        builder.setMessage(message);
        // The delete action keeps the view model so it can act on it only when Yes is pressed.
        CustomDeleteAction deleteAction = new CustomDeleteAction(viewModel);
        builder.setPositiveButton("Yes", deleteAction);
        CustomCancelAction cancelAction = CustomCancelAction.INSTANCE;
        builder.setNegativeButton("No", cancelAction);
        // show() creates and displays the dialog in one call.
        builder.show();
    }

    public final CustomEntityFragment fragment;

    public DeleteCustomClickListener(CustomEntityFragment fragment) {
        this.fragment = fragment;
    }
}
