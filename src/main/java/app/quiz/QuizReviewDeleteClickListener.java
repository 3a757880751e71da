/*
 * Click listener on the quiz review screen that asks for confirmation before all quiz history is
 * removed. It builds a Material alert dialog over the fragment's activity. The Yes button is bound
 * to a DeleteHistoryConfirmListener that holds the review view model and the activity, and the No
 * button to the shared CancelClickListener instance.
 */
package app.quiz;

import android.app.Activity;
import android.view.View;
import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;

import app.quiz2.CancelClickListener;
import app.quiz2.DeleteHistoryConfirmListener;
import app.quiz2.QuizReviewViewModel;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pellelio.idiomsandphrases.R;
import com.pellelio.xoftheday.fragments.QuizReviewFragment;
import kotlin.Lazy;

public final class QuizReviewDeleteClickListener implements View.OnClickListener {

    public final QuizReviewFragment fragment;
    public final Lazy viewModelDelegate;

    public QuizReviewDeleteClickListener(QuizReviewFragment fragment,
                                         Lazy viewModelDelegate) {
        this.fragment = fragment;
        this.viewModelDelegate = viewModelDelegate;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Lazy viewModelDelegate = this.viewModelDelegate;
        int related = QuizReviewFragment.defaultValue;

        // The view model is fetched before the dialog is shown so that the Yes listener can hold
        // it directly.
        QuizReviewViewModel viewModel = (QuizReviewViewModel) viewModelDelegate.getValue();

        Activity activity = fragment.requireActivity();

        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(activity);

        builder.setTitle("Remove All Quiz History");
        // The phrase "quiz history" is passed as the format argument of the alert message
        // resource.
        String message = activity.getString(R.string.ALERT_DELETE_ALL_FAV_MSSG,
                "quiz history");
        builder.setMessage(message);

        DeleteHistoryConfirmListener listener = new DeleteHistoryConfirmListener(viewModel,
                activity);
        builder.setPositiveButton("Yes", listener);

        CancelClickListener cancelListener = CancelClickListener.INSTANCE;

        builder.setNegativeButton("No", cancelListener);
        // show builds and displays the dialog; nothing is removed until Yes is pressed.
        builder.show();
    }
}
