package viewmodels

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** Keeps the interstitial ad loaded during the quiz in the quiz view model, or none on failure. */
class InterstitialLoadCallback(private val viewModel: QuizViewModel) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        viewModel.interstitialAd = interstitialAd
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        viewModel.interstitialAd = null
    }
}
