package app.quiz;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import com.pellelio.idiomsandphrases.R;

import databinding.DialogAdBinding;
import app.viewmodels.main.MainActivityViewModel;

/**
 * Dialog that counts down 3 seconds and then tries to show a rewarded interstitial ad.
 */
public final class AdInterstitialDialogFragment extends androidx.fragment.app.DialogFragment {
    public static final int NO_FLAGS = 0;

    public final q9.e_2 viewModel;

    public CountDownTimer countDownTimer;

    public long secondsLeft;

    /**
     * The view model is keyed to the hosting activity, so this dialog shares its
     * MainActivityViewModel with the activity.
     */
    public AdInterstitialDialogFragment() {
        // Supplies the hosting activity as the owner of the shared view model.
        final class ActivityProducer extends ba.n_2 implements aa.a_2 {
            @Override
            public Object b() {
                return AdInterstitialDialogFragment.this.requireActivity();
            }

            public ActivityProducer() {
                super(0);
            }
        }
        ActivityProducer activityProducer = new ActivityProducer();
        viewModel = androidx.fragment.app.p0_2.a(this, ba.a0_2.a(MainActivityViewModel.class),
                new ViewModelStoreSupplier(activityProducer), new ViewModelFactorySupplier(activityProducer, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and clearing the reference ensures onFinish never dismisses the
        // dialog or shows an ad after this point.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ViewDataBinding inflate = androidx.databinding.d_2.c(requireActivity().getLayoutInflater(), R.layout.dialog_ad, null, false);
        ba.m_2.d(inflate, "inflate(\n            req\u2026          false\n        )");
        DialogAdBinding binding = (DialogAdBinding) inflate;
        androidx.appcompat.app.d_2.a_2 alertDialogBuilder = new androidx.appcompat.app.d_2.a_2(requireActivity());
        alertDialogBuilder.g(binding.getRoot());
        alertDialogBuilder.a.d = getString(R.string.rewarded_interstitial_intro_title);
        // The negative button only cancels the dialog. The countdown keeps running until the
        // method above cancels it.
        alertDialogBuilder.d(getString(R.string.negative_button_text), new CancelDialogClickListener(this));
        AlertDialog dialog = alertDialogBuilder.a();
        TextView timerView = binding.timer;
        ba.m_2.d(timerView, "binding.timer");
        // 3 * 1000 = 3000 ms, starting as soon as the dialog is created.
        this.countDownTimer = new AdCountdownTimer(this, timerView, 3 * 1000);
        CountDownTimer countDownTimer = this.countDownTimer;
        countDownTimer.start();
        return dialog;
    }
}
