package app.quiz;

import android.app.Activity;
import android.view.View;


import com.pellelio.idiomsandphrases.R;

import app.quiz2.CustomCancelAction;
import app.quiz2.CustomDeleteAction;
import app.quiz2.CustomListViewModel;

import java.util.Objects;

public final class DeleteCustomClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // If the view model is null, requireNonNull throws before any dialog is built.
        CustomListViewModel viewModel = this.fragment.getViewModel();
        Activity activity = this.fragment.requireActivity();
        Objects.requireNonNull(viewModel);
        androidx.appcompat.app.d_2.a_2 builder = new m5.b_2(activity);
        // Title and message both fill ENTIY_PLURAL into their format strings.
        String title = activity.getString(R.string.ALERT_DELETE_ALL_CUSTOM_TITLE,
                activity.getString(R.string.ENTIY_PLURAL));
        builder.a.d = title;
        String message = activity.getString(R.string.ALERT_DELETE_ALL_CUSTOM_MSSG,
                activity.getString(R.string.ENTIY_PLURAL));
        androidx.appcompat.app.d_2.Params params = builder.a;
        params.f = message;
        // Unlike the favorites variant, the delete action receives only the view model, not the
        // activity.
        CustomDeleteAction deleteAction = new CustomDeleteAction(viewModel);
        params.g = "Yes";
        params.h = deleteAction;
        // The cancel action is one shared instance, not built per click.
        CustomCancelAction cancelAction = CustomCancelAction.INSTANCE;
        params.k = "No";
        params.l = cancelAction;
        builder.h();
    }

    public final CustomEntityFragment fragment;

    public DeleteCustomClickListener(CustomEntityFragment fragment) {
        this.fragment = fragment;
    }
}
