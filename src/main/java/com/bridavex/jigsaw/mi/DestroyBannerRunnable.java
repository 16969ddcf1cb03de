/*
 * Destroys the current banner ad only when one is both stored and showing, then clears the showing
 * flag and calls InitBanner(1); otherwise it does nothing.
 */
package com.bridavex.jigsaw.mi;

class DestroyBannerRunnable implements Runnable {
    final UnityPlayerActivity activity;
    DestroyBannerRunnable(UnityPlayerActivity act) { activity = act; }

    @Override
    public void run() {
        if (activity.mBannerAd != null && activity.isShowingBanner) {
            activity.mBannerAd.destroy();
            activity.isShowingBanner = false;
            activity.InitBanner(1);
        }
    }
}
