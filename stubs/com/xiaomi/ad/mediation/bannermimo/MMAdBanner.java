// Stand-in for Xiaomi's ad mediation SDK, which no registry here serves: only the members this
// project calls, enough for its code to run. It shows no real ads.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {
    private final Context context;
    private final String adUnitId;

    public MMAdBanner(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
        // Nothing to prepare in the stand-in.
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        if (!MiMoNewSdk.isInitialized(context)) {
            listener.onBannerAdLoadError(new MMAdError("MiMoNewSdk.init has not run; no banner for " + adUnitId));
            return;
        }
        // Answers synchronously inside load with one ad; the real SDK loads over the network and
        // calls back later.
        listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> list);

        void onBannerAdLoadError(MMAdError error);
    }
}
