// Stand-in for Xiaomi's ad mediation SDK, which no registry here serves: only the members this
// project calls, enough for its code to run. It shows no real ads.
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int errorCode);
}
