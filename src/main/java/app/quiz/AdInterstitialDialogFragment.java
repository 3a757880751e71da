/*
 * Builds the alert dialog shown before a rewarded interstitial ad, with a title, a cancel button
 * and a timer text view. Creating the dialog also starts a three-second AdCountdownTimer, which
 * updates secondsLeft and the text, then dismisses the dialog and shows the ad through the view
 * model. The view model is taken from the hosting activity's store, so it is the same
 * MainActivityViewModel instance the activity uses. The timer is cancelled when the fragment is
 * destroyed.
 */
package app.quiz;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.pellelio.idiomsandphrases.R;

import databinding.DialogAdBinding;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.viewmodels.main.MainActivityViewModel;

public final class AdInterstitialDialogFragment extends DialogFragment {
    public static final int NO_FLAGS = 0;

    /**
     * Resolved lazily on first getValue(), which AdCountdownTimer performs in onFinish.
     */
    public final Lazy viewModel;

    /**
     * Kept so onDestroy can cancel it; null before the dialog is created and after destruction.
     */
    public CountDownTimer countDownTimer;

    /**
     * Written by AdCountdownTimer on each tick and read back to format the timer text.
     */
    public long secondsLeft;

    public AdInterstitialDialogFragment() {
        // Supplies the hosting activity as the owner of the shared view model.
        final class ActivityProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return AdInterstitialDialogFragment.this.requireActivity();
            }

            public ActivityProducer() {
                super(0);
            }
        }
        ActivityProducer activityProducer = new ActivityProducer();
        // The store and the factory both come from the activity supplied by ActivityProducer, so
        // the view model outlives this dialog; creation extras come from this fragment.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class),
                new ViewModelStoreSupplier(activityProducer), this::getDefaultViewModelCreationExtras, new ViewModelFactorySupplier(activityProducer, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            // Without this, onFinish could still fire after the fragment is gone, and its
            // requireActivity() call would throw.
            countDownTimer.cancel();
        }
        this.countDownTimer = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        ViewDataBinding inflate = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_ad, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            req\u2026          false\n        )");
        DialogAdBinding binding = (DialogAdBinding) inflate;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity());
        alertDialogBuilder.setView(binding.getRoot());
        alertDialogBuilder.setTitle(getString(R.string.rewarded_interstitial_intro_title));
        alertDialogBuilder.setNegativeButton(getString(R.string.negative_button_text), new CancelDialogClickListener(this));
        AlertDialog dialog = alertDialogBuilder.create();
        TextView timerView = binding.timer;
        Intrinsics.checkNotNullExpressionValue(timerView, "binding.timer");
        // 3 * 1000 = 3000 ms, so the timer text counts 3, 2, 1 before the ad step runs.
        this.countDownTimer = new AdCountdownTimer(this, timerView, 3 * 1000);
        CountDownTimer countDownTimer = this.countDownTimer;
        // The countdown begins as soon as the dialog is built.
        countDownTimer.start();
        return dialog;
    }
}
