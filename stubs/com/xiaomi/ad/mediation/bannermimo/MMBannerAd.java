// Stand-in for Xiaomi's ad mediation SDK, which no registry here serves: only the members this
// project calls, enough for its code to run. It shows no real ads.
package com.xiaomi.ad.mediation.bannermimo;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {
    private final MMAdConfig config;
    private View banner;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    /** Puts a placeholder banner (a solid box with 广告 and a 关闭 control) into the container. */
    public void show(final AdBannerActionListener listener) {
        Activity activity = config.getBannerActivity();
        LinearLayout box = new LinearLayout(activity);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setBackgroundColor(Color.rgb(255, 193, 7));
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAdClicked();
            }
        });

        TextView word = new TextView(activity);
        word.setText("广告");
        word.setTextColor(Color.BLACK);
        word.setGravity(Gravity.CENTER);
        box.addView(word, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setPadding(16, 8, 16, 8);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                destroy();
                listener.onAdDismissed();
            }
        });
        box.addView(close);

        banner = box;
        config.getBannerContainer().addView(box, new ViewGroup.LayoutParams(config.viewWidth, config.viewHeight));
        listener.onAdShow();
    }

    public void destroy() {
        if (banner != null) {
            config.getBannerContainer().removeView(banner);
            banner = null;
        }
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdDismissed();

        void onAdClicked();

        void onAdRenderFail(int code, String msg);
    }
}
