/*
 * Shows the loaded banner ad and attaches a BannerActionListener for its events, clearing
 * loadBannerSuc first so the flag no longer reports a ready load.
 */
package com.bridavex.jigsaw.mi;

class ShowBannerRunnable implements Runnable {
    final UnityPlayerActivity activity;
    ShowBannerRunnable(UnityPlayerActivity act) { this.activity = act; }

    @Override
    public void run() {
        activity.loadBannerSuc = false;
        activity.mBannerAd.show(new BannerActionListener(this));
    }
}
