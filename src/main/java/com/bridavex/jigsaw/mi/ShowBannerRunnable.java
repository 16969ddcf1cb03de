package com.bridavex.jigsaw.mi;

class ShowBannerRunnable implements Runnable {
    final UnityPlayerActivity jigger;
    ShowBannerRunnable(UnityPlayerActivity act) { this.jigger = act; }

    @Override
    public void run() {
        // Needs mBannerAd from a successful load; clearing the flag stops showing it twice.
        jigger.loadBannerSuc = false;
        jigger.mBannerAd.show(new BannerActionListener(this));
    }
}
