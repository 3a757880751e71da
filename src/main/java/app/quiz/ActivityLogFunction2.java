/*
 * Kotlin two-argument function that shows a rewarded ad. Invoke casts its arguments to an Activity
 * and a String, gets the main activity view model from the stored EntityFragment, and passes the
 * activity and the string to showRewardedAd, together with onDone wrapped in a
 * SuspendConversionAdapter.
 */
package app.quiz;

import android.app.Activity;

import app.viewmodels.main.MainActivityViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActivityLogFunction2 extends Lambda implements Function2 {

    public final EntityFragment fragment;
    public final Function0<Unit> onDone;

    public ActivityLogFunction2(EntityFragment f, Function0<Unit> onDone) {
        // The arity 2 given to Lambda matches the two arguments that invoke takes.
        super(2);
        this.fragment = f;
        this.onDone = onDone;
    }

    @Override
    public Object invoke(Object activityObj, Object logValueObj) {
        Activity activity = (Activity) activityObj;
        String logValue = (String) logValueObj;

        EntityFragment fragment = this.fragment;
        int defaultValue = EntityFragment.defaultValue;

        MainActivityViewModel mainActivityViewModel = fragment.resolveMainActivityViewModel();

        mainActivityViewModel.showRewardedAd(activity,
                new SuspendConversionAdapter(onDone), logValue);
        return Unit.INSTANCE;
    }
}
