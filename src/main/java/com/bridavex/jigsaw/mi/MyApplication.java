/*
 * Initialises the ad SDK at application start, but only when the stored PRIVACY preference is
 * false. The SDK reports the outcome asynchronously through a listener. The static isSdkInit flag
 * becomes true only on success, so it stays false when init is skipped or fails.
 */
package com.bridavex.jigsaw.mi;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MyApplication extends Application {
    public static boolean isSdkInit = false;

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences sharedPreferences = this.getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // The preferences file is named after the package, and with no stored value the default
        // true applies, so a first launch skips SDK init.
        boolean isPrivacy = sharedPreferences.getBoolean("PRIVACY", true);
        // The ad SDK is only initialised once the PRIVACY flag has been cleared
        if (!isPrivacy) {
            MiMoNewSdk.init(this, "YOUR_MIMO_APP_ID", "拼图游戏挑战",
                    new MIMOAdSdkConfig.Builder()
                            .setDebug(BuildConfig.DEBUG)
                            .setStaging(false)
                            .build(), new IMediationConfigInitListener() {
                        @Override
                        public void onSuccess() {
                            Log.d("myApplication", "mediation config init success");
                            isSdkInit = true;
                        }

                        @Override
                        public void onFailed(int errorCode) {
                            // A failure leaves isSdkInit false and is only logged with its error
                            // code; nothing here retries the init.
                            Log.d("myApplication", "mediation config init failed" + errorCode);
                        }
                    });
        }
    }
}
