// Stand-in for Xiaomi's ad mediation SDK, which no registry here serves: only the members this
// project calls, enough for its code to run. It shows no real ads.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    private static Context sApplication;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        sApplication = context.getApplicationContext();
        // Always reports success, synchronously inside init; the real SDK can call onFailed.
        listener.onSuccess();
    }

    /** Whether init ran for the application that context belongs to. */
    public static boolean isInitialized(Context context) {
        return sApplication != null && sApplication == context.getApplicationContext();
    }
}
