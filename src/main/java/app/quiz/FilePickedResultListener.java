/*
 * Handles the result of an activity started by FavoritesFragment and, when it returns a file Uri,
 * starts a WriteToFileCoroutine2 with the fragment's FavFragmentViewModel, that Uri and the App
 * instance. The work runs in the App's application-wide coroutine scope rather than the fragment's
 * own scope.
 */
package app.quiz;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pellelio.xoftheday.App;

import app.quiz2.FavFragmentViewModel;
import app.quiz2.WriteToFileCoroutine2;

import java.util.Objects;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import logging.Logger;

public final class FilePickedResultListener implements ActivityResultCallback<ActivityResult> {
    @Override
    public final void onActivityResult(ActivityResult result) {
        // Only a RESULT_OK result goes on. Any other result is
        // ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // A result with no Intent is treated the same as an Intent with no Uri.
            Intent data = result.getData();
            Uri uri;
            if (data == null) {
                uri = null;
            } else {
                uri = data.getData();
            }
            // The Uri is logged even when it is null, which String.valueOf turns into the text
            // "null".
            Logger.log(String.valueOf(uri));
            // Without a Uri there is nothing to write to, so nothing is launched.
            if (uri != null) {
                FavFragmentViewModel viewModel = this.fragment.getViewModel();
                Objects.requireNonNull(viewModel);
                Application application = viewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication<App>()");
                // The cast assumes the Application is an App; the same instance supplies the scope
                // and is handed to the coroutine.
                App app = (App) application;
                BuildersKt.launch(app.getApplicationScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WriteToFileCoroutine2(viewModel, uri, app, null));
            }
        }
    }

    public final FavoritesFragment fragment;

    public FilePickedResultListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }
}
