/* Stand-in for the Google Mobile Ads SDK (not served here): a rewarded interstitial ad, loaded through StandInAdNetwork. */
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAdNetwork;

public class RewardedInterstitialAd extends FullScreenAd {
    protected RewardedInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedInterstitialAdLoadCallback callback) {
        StandInAdNetwork.load(adUnitId, callback, RewardedInterstitialAd::new);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showAd(activity, listener);
    }
}
