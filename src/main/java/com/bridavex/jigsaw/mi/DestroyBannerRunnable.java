package com.bridavex.jigsaw.mi;

class DestroyBannerRunnable implements Runnable {
    final UnityPlayerActivity jigger;
    DestroyBannerRunnable(UnityPlayerActivity act) { jigger = act; }

    @Override
    public void run() {
        // Only a banner currently on screen is destroyed and reloaded; otherwise nothing happens.
        if (jigger.mBannerAd != null && jigger.isShowingBanner) {
            jigger.mBannerAd.destroy();
            jigger.isShowingBanner = false;
            jigger.InitBanner(1);
        }
    }
}
