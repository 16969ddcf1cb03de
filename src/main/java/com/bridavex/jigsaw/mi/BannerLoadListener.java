/*
 * Receives banner load results for a LoadBannerRunnable and stores the first loaded ad on the
 * activity as mBannerAd, setting loadBannerSuc so it can be shown later; load errors are only
 * logged.
 */
package com.bridavex.jigsaw.mi;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

class BannerLoadListener implements MMAdBanner.BannerAdListener {
    final LoadBannerRunnable loader;
    BannerLoadListener(LoadBannerRunnable loader) { this.loader = loader; }

    @Override
    public void onBannerAdLoaded(List<MMBannerAd> list) {
        // A null or empty list leaves loadBannerSuc false, as LoadBannerRunnable set it before
        // loading.
        if (list != null && list.size() > 0) {
            loader.activity.mBannerAd = list.get(0);
            loader.activity.loadBannerSuc = true;
        }
    }

    @Override
    public void onBannerAdLoadError(MMAdError error) {
        Log.i(loader.activity.TAG, "onBannerAdLoadError: " + error.errorMessage);
    }
}
