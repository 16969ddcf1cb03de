package com.bridavex.jigsaw.mi;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;

class LoadBannerRunnable implements Runnable {
    final UnityPlayerActivity jigger;
    LoadBannerRunnable(UnityPlayerActivity act) { jigger = act; }

    @Override
    public void run() {
        // Cleared before loading so an older ad isn't reported ready; BannerLoadListener sets it
        // again on success.
        jigger.loadBannerSuc = false;
        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.supportDeeplink = true;
        mAdConfig.imageWidth = 640;
        mAdConfig.imageHeight = 320;
        // The container is created and added to the window only once; later loads reuse it.
        if(jigger.mContainer == null){
            jigger.mContainer = new FrameLayout(jigger.context);
            DisplayMetrics metrics = new DisplayMetrics();
            jigger.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // Fixed 360dp wide, pinned to the top centre of the window.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(jigger.dp2px(360, jigger.context), FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            jigger.ac.getWindow().addContentView(jigger.mContainer, layoutParams);
        }
        // Drops the previous banner's views before the new ad fills the container.
        jigger.mContainer.removeAllViews();
        mAdConfig.viewWidth = 600;
        mAdConfig.viewHeight = 90;
        mAdConfig.setBannerContainer(jigger.mContainer);
        mAdConfig.setBannerActivity(jigger.ac);
        // A new MMAdBanner replaces the previous one on every load.
        jigger.mAdBanner = new MMAdBanner(jigger.context, "YOUR_BANNER_AD_ID");
        jigger.mAdBanner.onCreate();
        jigger.mAdBanner.load(mAdConfig, new BannerLoadListener(this));
    }
}
