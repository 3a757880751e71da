/*
 * Stand-in for the Google Mobile Ads SDK's ad network (not served here, and a service that is not
 * rebuilt). No ad fills by itself: a load fails with "No fill" unless a test has first called
 * fill(adUnitId), which makes the next load of that ad unit succeed. Results come back on the main
 * thread, as the SDK's do.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class StandInAdNetwork {
    public static final int ERROR_CODE_NO_FILL = 3;
    private static final Map<String, Integer> fills = new HashMap<>();

    private StandInAdNetwork() {
    }

    /** Test hook: the next load of this ad unit fills. */
    public static synchronized void fill(String adUnitId) {
        Integer count = fills.get(adUnitId);
        fills.put(adUnitId, count == null ? 1 : count + 1);
    }

    private static synchronized boolean takeFill(String adUnitId) {
        Integer count = fills.get(adUnitId);
        if (count == null) {
            return false;
        }
        if (count == 1) {
            fills.remove(adUnitId);
        } else {
            fills.put(adUnitId, count - 1);
        }
        return true;
    }

    /** Hands the callback a new ad when the unit has a fill, else a no-fill error. */
    public static <AdT> void load(String adUnitId, AdLoadCallback<AdT> callback, AdFactory<AdT> factory) {
        boolean filled = takeFill(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) {
                callback.onAdLoaded(factory.create(adUnitId));
            } else {
                callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    public interface AdFactory<AdT> {
        AdT create(String adUnitId);
    }
}
