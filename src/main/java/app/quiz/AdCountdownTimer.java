/*
 * Counts down for the interstitial dialog, writing the remaining whole seconds into the fragment
 * and its timer text on each tick. When the count ends, it closes the dialog and either shows the
 * rewarded interstitial ad held by the shared MainActivityViewModel or, if no ad is loaded yet,
 * tells the user and asks the view model to load one.
 */
package app.quiz;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.pellelio.idiomsandphrases.R;

import app.viewmodels.main.MainActivityViewModel;
import app.viewmodels.main.RewardedAdCallback;
import app.viewmodels.main.RewardedAdShowListener;

import java.util.Arrays;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class AdCountdownTimer extends CountDownTimer {
    public AdCountdownTimer(AdInterstitialDialogFragment fragment, TextView timerView, long j) {
        // Ticks every 50 ms, so the shown second changes close to when it actually rolls over; j
        // is the total length in milliseconds.
        super(j, 50);
        this.fragment = fragment;
        this.timerView = timerView;
    }

    @Override
    public void onFinish() {
        // The dialog is dismissed first so the ad, or the toast, is not shown behind it.
        Dialog dialog = this.fragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        MainActivityViewModel viewModel = (MainActivityViewModel) this.fragment.viewModel.getValue();
        FragmentActivity activity = this.fragment.requireActivity();
        Objects.requireNonNull(viewModel);
        RewardedInterstitialAd adLoader = viewModel.rewardedInterstitialAd;
        // A null ad means none has loaded yet: the user gets a long toast and a new load is
        // requested, so a later attempt can succeed.
        if (adLoader == null) {
            Toast.makeText(viewModel.getApplication(), "Please make sure your internet is active and try again in a few minutes.", 1).show();
            viewModel.loadRewardedInterstitialAd();
        } else {
            // The full-screen callback is set before show() so it is in place for the ad's whole
            // display.
            adLoader.setFullScreenContentCallback(new RewardedAdCallback(viewModel));
            adLoader.show(activity, new RewardedAdShowListener(viewModel, activity));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        AdInterstitialDialogFragment adInterstitialDialogFragment = this.fragment;
        // Integer division rounds down, so 1 is added to count the partial second: 2950 ms gives 2
        // + 1 = 3, and 50 ms gives 0 + 1 = 1.
        adInterstitialDialogFragment.secondsLeft = (millisUntilFinished / 1000) + 1;
        TextView textView = this.timerView;
        String template = adInterstitialDialogFragment.getString(R.string.video_starting_in_text);
        Intrinsics.checkNotNullExpressionValue(template, "getString(R.string.video_starting_in_text)");
        String format = String.format(template, Arrays.copyOf(new Object[]{Long.valueOf(this.fragment.secondsLeft)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
    }

    public final TextView timerView;
    public final AdInterstitialDialogFragment fragment;

}
