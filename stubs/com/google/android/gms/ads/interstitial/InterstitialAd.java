/* Stand-in for the Google Mobile Ads SDK (not served here): an interstitial ad, loaded through StandInAdNetwork. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.StandInAdNetwork;

public class InterstitialAd extends FullScreenAd {
    protected InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        StandInAdNetwork.load(adUnitId, callback, InterstitialAd::new);
    }

    public void show(Activity activity) {
        showAd(activity, null);
    }
}
