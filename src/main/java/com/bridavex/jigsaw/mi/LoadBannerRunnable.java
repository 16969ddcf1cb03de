/*
 * Prepares and starts a banner ad request. It resets loadBannerSuc and builds the ad
 * configuration. It creates a top-centred FrameLayout container on the window if none exists yet.
 * It then hands a new MMAdBanner a BannerLoadListener that records the result on the activity.
 */
package com.bridavex.jigsaw.mi;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;

class LoadBannerRunnable implements Runnable {
    final UnityPlayerActivity activity;
    LoadBannerRunnable(UnityPlayerActivity act) { activity = act; }

    @Override
    public void run() {
        activity.loadBannerSuc = false;
        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.supportDeeplink = true;
        mAdConfig.imageWidth = 640;
        mAdConfig.imageHeight = 320;
        // The container is added to the window only on the first run; later runs reuse it, so
        // repeated loads don't add more containers.
        if(activity.mContainer == null){
            activity.mContainer = new FrameLayout(activity.context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(activity.dp2px(360, activity.context), FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            activity.ac.getWindow().addContentView(activity.mContainer, layoutParams);
        }
        // Removes any earlier banner's views so the new one renders alone in the container.
        activity.mContainer.removeAllViews();
        mAdConfig.viewWidth = 600;
        mAdConfig.viewHeight = 90;
        mAdConfig.setBannerContainer(activity.mContainer);
        mAdConfig.setBannerActivity(activity.ac);
        activity.mAdBanner = new MMAdBanner(activity.context, "YOUR_BANNER_AD_ID");
        activity.mAdBanner.onCreate();
        activity.mAdBanner.load(mAdConfig, new BannerLoadListener(this));
    }
}
