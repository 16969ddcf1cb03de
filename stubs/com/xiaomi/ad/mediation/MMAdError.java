// Stand-in for Xiaomi's ad mediation SDK, which no registry here serves: only the members this
// project calls, enough for its code to run. It shows no real ads.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public String errorMessage;

    public MMAdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
