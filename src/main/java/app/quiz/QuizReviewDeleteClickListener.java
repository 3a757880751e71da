package app.quiz;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.quiz2.CancelClickListener;
import app.quiz2.DeleteHistoryConfirmListener;
import app.quiz2.QuizReviewViewModel;
import com.pellelio.idiomsandphrases.R;
import com.pellelio.xoftheday.fragments.QuizReviewFragment;

/**
 * Shows a Yes/No dialog before all quiz history is cleared. Nothing is removed unless the confirm
 * listener runs.
 */
public final class QuizReviewDeleteClickListener implements View.OnClickListener {

    public final QuizReviewFragment fragment;
    public final q9.e_2 viewModelDelegate;

    public QuizReviewDeleteClickListener(QuizReviewFragment fragment,
                                         q9.e_2 viewModelDelegate) {
        this.fragment = fragment;
        this.viewModelDelegate = viewModelDelegate;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        q9.e_2 viewModelDelegate = this.viewModelDelegate;
        int related = QuizReviewFragment.defaultValue;

        QuizReviewViewModel viewModel = (QuizReviewViewModel) viewModelDelegate.getValue();

        Activity activity = fragment.requireActivity();

        androidx.appcompat.app.d_2.a_2 builder = new m5.b_2(activity);

        builder.a.d = "Remove All Quiz History";
        // Reuses the delete-all-favourites message, with "quiz history" as its format argument.
        String message = activity.getString(R.string.ALERT_DELETE_ALL_FAV_MSSG,
                "quiz history");

        androidx.appcompat.app.d_2.Params params = builder.a;
        params.f = message;

        // The confirm listener holds the view model and activity, so the clear happens only on
        // "Yes". "No" uses the shared INSTANCE.
        DeleteHistoryConfirmListener listener = new DeleteHistoryConfirmListener(viewModel,
                activity);
        params.g = "Yes";
        params.h = listener;

        CancelClickListener cancelListener = CancelClickListener.INSTANCE;

        params.k = "No";
        params.l = cancelListener;
        builder.h();
    }
}
