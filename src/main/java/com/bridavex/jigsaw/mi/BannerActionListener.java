/*
 * Tracks a shown banner's lifecycle on the owning activity's flags: showing sets isShowingBanner,
 * and dismissal clears it, calls InitBanner(1) and blocks re-showing until a delayed
 * ReenableBannerRunnable fires.
 */
package com.bridavex.jigsaw.mi;

import android.os.Handler;
import android.util.Log;

import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

class BannerActionListener implements MMBannerAd.AdBannerActionListener {
    final ShowBannerRunnable owner;
    BannerActionListener(ShowBannerRunnable owner) { this.owner = owner; }

    @Override
    public void onAdShow() {
        owner.activity.isShowingBanner = true;
    }

    @Override
    public void onAdDismissed() {
        owner.activity.isShowingBanner = false;
        owner.activity.InitBanner(1);
        // This is cleared after InitBanner(1) returns, so any value that call leaves in the flag
        // is overwritten and the banner stays blocked for the whole delay.
        owner.activity.isCanShowBanner = false;
        // Allow the banner to be shown again after 30 seconds
        new Handler().postDelayed(new ReenableBannerRunnable(this), 30000L);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdRenderFail(int code, String msg) {
        Log.i(owner.activity.TAG, "onAdRenderFail: " + code + msg);
    }
}
