package app.viewmodels.main

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Follows a rewarded (interstitial) ad on screen: a shown ad is used up, so the view model drops it,
 * and once it closes or fails to show the next one loads.
 */
class RewardedAdCallback @JvmOverloads constructor(
    private val viewModel: MainActivityViewModel,
    private val interstitial: Boolean = true,
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        if (interstitial) viewModel.rewardedInterstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        if (interstitial) viewModel.rewardedInterstitialAd = null
        reload()
    }

    override fun onAdDismissedFullScreenContent() = reload()

    private fun reload() {
        if (interstitial) viewModel.loadRewardedInterstitialAd() else viewModel.loadRewardedAd()
    }
}
