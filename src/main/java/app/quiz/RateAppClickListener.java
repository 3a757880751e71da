/*
 * On click, logs a rate-message event through the App, then tries to open the app's store page in
 * a market app. The package name is read from the application that PostQuizViewModel holds. If no
 * activity can handle the market URI, startActivity throws ActivityNotFoundException, and the same
 * page is opened as a web URL instead.
 */
package app.quiz;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;

import app.viewmodels.PostQuizViewModel;

import com.pellelio.xoftheday.App;
import com.pellelio.xoftheday.fragments.PostQuizFragment;

import java.util.Objects;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class RateAppClickListener implements View.OnClickListener {
    public final PostQuizFragment fragment;
    public final Lazy viewModelDelegate;

    @Override
    public final void onClick(final View view) {
        final Fragment fragment = this.fragment;
        final Lazy viewModelDelegate = this.viewModelDelegate;
        final int initialValue = PostQuizFragment.INITIAL_VALUE;
        final AndroidViewModel viewModel = (PostQuizViewModel)viewModelDelegate.getValue();
        final Activity activity = fragment.requireActivity();
        Objects.requireNonNull(viewModel);
        final String packageName = ((App)viewModel.getApplication()).getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getApplication<App>().packageName");
        final Application application = viewModel.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication<App>()");
        ((App)application).logEvent("EVENT_RATE_MESSAGE_CLICKED", null);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
        catch (ActivityNotFoundException ex) {
            // No store app installed: open the store page in a browser
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public RateAppClickListener(final PostQuizFragment fragment, final Lazy viewModelDelegate) {
        this.fragment = fragment;
        this.viewModelDelegate = viewModelDelegate;
    }
}
