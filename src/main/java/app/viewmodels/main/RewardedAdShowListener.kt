package app.viewmodels.main

import android.app.Activity
import android.widget.Toast
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.pellelio.idiomsandphrases.R

/** The feel-good ad grants nothing but thanks: the user watched it to support the app. */
class RewardedAdShowListener(
    private val viewModel: MainActivityViewModel,
    private val activity: Activity,
) : OnUserEarnedRewardListener {

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        Toast.makeText(activity, R.string.ad_reward_thanks_text, Toast.LENGTH_LONG).show()
    }
}
