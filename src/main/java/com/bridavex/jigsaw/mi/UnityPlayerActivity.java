/*
 * Hosts the game view and runs an ad banner beside it. onCreate sets a UnityPlayer as the whole
 * content and asks for a banner at once. InitBanner, ShowBanner and DestroyBanner only post
 * runnables to the UI thread. Those runnables receive this activity and work through its banner
 * fields and flags.
 */
package com.bridavex.jigsaw.mi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

public class UnityPlayerActivity extends Activity {
    static final String TAG = "UnityPlayerActivity";

    Context context;
    Activity ac;
    FrameLayout mContainer;
    MMAdBanner mAdBanner;
    MMBannerAd mBannerAd;
    boolean loadBannerSuc = false;
    boolean isShowingBanner = false;
    // Cleared for 30 s after the player closes a banner.
    boolean isCanShowBanner = true;

    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ac = this;
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        InitBanner(1);
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel: 360 dp at density 2.0 gives 720 px.
     */
    int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // The three methods below are called by the game's scripts, off the UI thread.
    public void InitBanner(int type) {
        // Without isSdkInit nothing is posted, so mContainer stays null and later ShowBanner calls
        // find loadBannerSuc false.
        if (MyApplication.isSdkInit) {
            runOnUiThread(new LoadBannerRunnable(this));
        }
    }

    public void ShowBanner() {
        if (loadBannerSuc && isCanShowBanner) {
            runOnUiThread(new ShowBannerRunnable(this));
        }
    }

    public void DestroyBanner() {
        runOnUiThread(new DestroyBannerRunnable(this));
    }
}
