package app.quiz;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.pellelio.xoftheday.App;

import app.quiz2.ContentWriteCoroutine;
import app.quiz2.FavFragmentViewModel;

import java.util.Objects;

public final class ContentPickedResultListener implements androidx.activity.result.b_2 {
    @Override
    public final void b(Object obj) {
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        // Only a result of -1, the platform's RESULT_OK value, goes on. Any other result is
        // ignored.
        if (result.v == -1) {
            Intent data = result.w;
            Uri uri;
            if (data == null) {
                uri = null;
            } else {
                uri = data.getData();
            }
            // String.valueOf turns a missing uri into the text "null" instead of throwing.
            uc.a_2.a(String.valueOf(uri));
            // A result with no data or no uri writes nothing.
            if (uri != null) {
                FavFragmentViewModel viewModel = this.fragment.getViewModel();
                Objects.requireNonNull(viewModel);
                Application application = viewModel.getApplication();
                ba.m_2.d(application, "getApplication<App>()");
                // The application must be an App for this cast. The write is launched on its
                // applicationScope.
                c1.g0_2.b(((App) application).applicationScope, null, 0, new ContentWriteCoroutine(viewModel, uri, null), 3, null);
            }
        }
    }

    public final FavoritesFragment fragment;

    public ContentPickedResultListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }
}
