package app.quiz;

import android.app.Activity;

import app.viewmodels.main.MainActivityViewModel;

/**
 * Takes an activity and a log value, and asks the shared view model to show a rewarded ad with
 * onResult wrapped as a suspend call.
 */
public final class ActivityLogFunction extends ba.n_2 implements aa.p {
    public final aa.a_2<q9.m_2> onResult;
    public final q9.e_2<MainActivityViewModel> viewModel;

    @Override
    public Object g(final Object o, final Object o2) {
        final Activity activity = (Activity)o;
        final String logValue = (String)o2;
        ba.m_2.e(activity, "activity");
        ba.m_2.e(logValue, "logValue");
        FavoritesFragment.sharedViewModel(viewModel).showRewardedAd(activity, new SuspendConversionFunction(onResult), logValue);
        return q9.m_2.a;
    }

    public ActivityLogFunction(final aa.a_2<q9.m_2> onResult, final q9.e_2<MainActivityViewModel> viewModel) {
        super(2);
        this.onResult = onResult;
        this.viewModel = viewModel;
    }
}
