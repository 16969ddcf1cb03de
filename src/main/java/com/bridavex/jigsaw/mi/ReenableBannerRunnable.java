/*
 * Posted by BannerActionListener after a dismissal, and when run it allows the activity to show a
 * banner again.
 */
package com.bridavex.jigsaw.mi;

class ReenableBannerRunnable implements Runnable {
    final BannerActionListener listener;
    ReenableBannerRunnable(BannerActionListener listener) { this.listener = listener; }

    @Override
    public void run() {
        listener.owner.activity.isCanShowBanner = true;
    }
}
