/*
 * Takes an Activity and a log string, rejects a null for either, and asks the
 * MainActivityViewModel reached through FavoritesFragment.sharedViewModel to show a rewarded ad
 * for that activity. The onResult callback is wrapped in a SuspendConversionFunction so the view
 * model receives it as a suspend function. Each invoke returns Unit.
 */
package app.quiz;

import android.app.Activity;

import app.viewmodels.main.MainActivityViewModel;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityLogFunction extends Lambda implements Function2 {
    public final Function0<Unit> onResult;
    public final Lazy<MainActivityViewModel> viewModel;

    @Override
    public Object invoke(final Object o, final Object o2) {
        final Activity activity = (Activity)o;
        final String logValue = (String)o2;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(logValue, "logValue");
        FavoritesFragment.sharedViewModel(viewModel).showRewardedAd(activity, new SuspendConversionFunction(onResult), logValue);
        return Unit.INSTANCE;
    }

    public ActivityLogFunction(final Function0<Unit> onResult, final Lazy<MainActivityViewModel> viewModel) {
        // Arity 2 matches the two arguments that invoke casts.
        super(2);
        this.onResult = onResult;
        this.viewModel = viewModel;
    }
}
