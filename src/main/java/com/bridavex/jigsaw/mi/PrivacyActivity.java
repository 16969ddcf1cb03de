/*
 * Shows a privacy consent prompt and then moves on to the splash screen. onCreate reads a
 * "PRIVACY" flag from SharedPreferences named after the package. While the flag is true, a
 * centered card of spanned text is laid over the content, and the policy and agreement titles in
 * it are clickable; otherwise the activity goes straight to SplashLandActivity. Clicking a title
 * inflates a WebView overlay whose page is chosen by the static companyType, isGame and isHuawei
 * values. mWebView being non-null marks that overlay as open: GoPrivacy and GoProtocol refuse to
 * open a second one, and onClickClose and onBackPressed tear it down.
 */
package com.bridavex.jigsaw.mi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrivacyActivity extends Activity {
    /**
     * Defaults "PRIVACY" to true, so the first launch shows the prompt and agreeing stores false.
     */
    SharedPreferences setting;

    /**
     * The android.R.id.content container; the consent card and the web overlay are both added
     * here, on top of activity_privacy.
     */
    FrameLayout mFrameLayout = null;

    /**
     * Built by checkAutoLink; the span setters write to this field as well as to their builder
     * parameter, which is the same object in every call shown.
     */
    SpannableStringBuilder ssb;

    WebView mWebView;
    /**
     * Root of the open web overlay, kept so that closing removes exactly the view that GoPrivacy
     * or GoProtocol added.
     */
    View inflate;

    Context context;

    /**
     * Selects which set of pages the overlays load; branches exist for 0 through 4, and any other
     * value loads no page.
     */
    static int companyType = 2;

    static boolean isGame = true;

    /**
     * When true, the closing sentence also names the user agreement and checkAutoLink makes that
     * title a link.
     */
    static boolean isShowProtocol = false;

    /**
     * Static, so once onCreate sets it for a matching brand it stays true for the rest of the
     * process.
     */
    static boolean isHuawei = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, since window features can't be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy);

        setting = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        boolean privacy = setting.getBoolean("PRIVACY", true);

        context = this;
        mFrameLayout = getWindow().getDecorView().findViewById(android.R.id.content);

        // Lowercased so brands such as "HONOR" or "Huawei" match the lowercase checks.
        String manufacturer = Build.BRAND.toLowerCase();
        if (manufacturer.contains("honor") || manufacturer.contains("huawei")) {
            isHuawei = true;
        }

        if (privacy) {
            Button button = getWindow().getDecorView().findViewById(R.id.splash);
            // Dims the splash button to half opacity while the consent card covers the screen.
            button.setAlpha(0.5f);

            showPrivacy();
        }
        else {
            // Consent already given: finish after starting the splash so Back can't return here.
            Intent intent = new Intent();
            intent.setClass(this, SplashLandActivity.class);
            startActivity(intent);
            finish();
        }

        // Runs in both branches, even after finish has been requested.
        FullScreen();
    }
    public void FullScreen() {
        try {
            // layoutInDisplayCutoutMode exists only from API 28; on older devices the window is
            // left unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            }
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    public void onClickAgree(View view) {
        // commit writes synchronously, so the flag is stored before the splash starts and the next
        // launch takes the skip branch.
        setting.edit().putBoolean("PRIVACY", false).commit();
        Intent intent = new Intent();
        intent.setClass(this, SplashLandActivity.class);
        startActivity(intent);
        finish();
    }
    public void onClickDisagree(View view) {
        // Nothing is stored, so the prompt appears again on the next launch.
        finish();
    }

    public void showPrivacy() {
        // This local shadows the inflate field, so the field only ever holds the
        // web-view layout that onClickClose and onBackPressed remove.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_show, null);
        TextView TV = inflate.findViewById(R.id.msg);
        String Privacy = isGame ?
                (isShowProtocol ?
                        "欢迎您使用该游戏，我们非常重视您的个人信息保护，我们将通过《隐私政策》帮助您了解我们收集、使用、储存和共享个人信息的情况。\n" +
                                "1、为了您有良好的游戏体验，我们会基于具体的场景收集您个人的信息，并基于先进的技术和管理措施保证您个人信息的安全。\n"
                        :
                        "欢迎您使用该游戏，我们非常重视您的个人信息保护，我们将通过《隐私政策》帮助您了解我们收集、使用、储存和共享个人信息的情况。\n" +
                                "1、为了您有良好的游戏体验，我们会基于具体的场景收集您个人的信息，并基于先进的技术和管理措施保证您个人信息的安全。\n")
                :
                (isShowProtocol ?
                        "欢迎您使用该应用，我们非常重视您的个人信息保护，我们将通过《隐私政策》帮助您了解我们收集、使用、储存和共享个人信息的情况。\n" +
                                "1、为了您有良好的体验，我们会基于具体的场景收集您个人的信息，并基于先进的技术和管理措施保证您个人信息的安全。\n"
                        :
                        "欢迎您使用该应用，我们非常重视您的个人信息保护，我们将通过《隐私政策》帮助您了解我们收集、使用、储存和共享个人信息的情况。\n" +
                                "1、为了您有良好的体验，我们会基于具体的场景收集您个人的信息，并基于先进的技术和管理措施保证您个人信息的安全。\n");

        String Permission = isGame ?
                "2、基于您的授权，我们会收集以下权限：设备信息，确定设备信息并保证您的账号安全性。网络信息，保证资源的正常加载及使用。读写外置存储器，以便保存用户当前的游戏数据。位置信息：帮助投放定位广告，提高广告收益。\n" :
                "2、基于您的授权，我们会收集以下权限：设备信息，确定设备信息并保证您的账号安全性。网络信息，保证资源的正常加载及使用。读写外置存储器，以便保存用户当前的数据。位置信息：帮助投放定位广告，提高广告收益。\n";

        String Agree = isShowProtocol ?
                "点击“同意”，即表示您已同意并仔细阅读了完整版的《隐私政策》和《用户协议》中的所有条款" :
                "点击“同意”，即表示您已同意并仔细阅读了完整版的《隐私政策》中的所有条款";

        // Order matters: the first policy title is in Privacy and the second in Agree, so the
        // second match checkAutoLink links is the one in the closing sentence.
        TV.setText(checkAutoLink(Privacy + Permission + Agree));

        TV.setTextColor(Color.BLACK);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        TV.setMovementMethod(LinkMovementMethod.getInstance());
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The card is 80% of the screen each way; for example 1080x2340 pixels gives 864x1872.
        int Width = dm.widthPixels * 4 / 5;
        int Height = dm.heightPixels * 4 / 5;
        FrameLayout.LayoutParams LP = new FrameLayout.LayoutParams(Width, Height);
        LP.gravity = Gravity.CENTER;
        mFrameLayout.addView(inflate, LP);
    }
    private CharSequence checkAutoLink(String str) {
        ssb = new SpannableStringBuilder(str);
        Pattern pattern = Pattern.compile("《隐私政策》");
        Matcher matcher = pattern.matcher(ssb);
        // Only the second occurrence (in the closing sentence) becomes a link
        int count = 0;
        while (matcher.find()) {
            if (++count == 2) {
                setPrivacyClickableSpan(ssb, matcher);
            }
        }

        if (isShowProtocol) {
            Pattern protocolPattern = Pattern.compile("《用户协议》");
            Matcher protocolMatcher = protocolPattern.matcher(ssb);
            // The header's i++ plus the body's ++i advance i by two per match, so ++i equals 1
            // only on the first match (0 to 1, then 2 to 3): only the first agreement title gets a
            // link.
            for (int i = 0; protocolMatcher.find(); i++) {
                if (++i == 1) {
                    setProtocolClickableSpan(ssb, protocolMatcher);
                }
            }
        }
        // Returns the same builder that is held in ssb.
        return ssb;
    }
    /**
     * Colors, underlines and links the range of the matcher's current match, so it must be called
     * inside the find loop before the next find moves the matcher.
     */
    private void setPrivacyClickableSpan(final SpannableStringBuilder clickableHtmlBuilder , final Matcher matcher) {
        int start = matcher.start() ;
        int end = matcher.end() ;

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                GoPrivacy();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so only the underline is applied here; the link color comes
                // from the ForegroundColorSpan instead.
                ds.setUnderlineText(true);
            }
        };
        ssb.setSpan(
                new ForegroundColorSpan(Color.parseColor("#4b4dd6")),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(
                new BackgroundColorSpan(Color.WHITE),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // EXCLUSIVE_INCLUSIVE would stretch the link over text inserted at its end; the text is
        // not edited after this, so the range stays as matched.
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }
    /**
     * Same styling as the privacy link, but a tap opens GoProtocol.
     */
    private void setProtocolClickableSpan(final SpannableStringBuilder clickableHtmlBuilder , final Matcher matcher) {
        int start = matcher.start() ;
        int end = matcher.end() ;

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                GoProtocol();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        };
        ssb.setSpan(
                new ForegroundColorSpan(Color.parseColor("#4b4dd6")),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(
                new BackgroundColorSpan(Color.WHITE),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }
    public void onClickClose(View view) {
        // Called from a click on the UI thread, so the Runnable runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mFrameLayout.removeView(inflate);
                // Destroyed only after it leaves the hierarchy; nulling mWebView lets a title open
                // an overlay again.
                mWebView.destroy();
                mWebView = null;
            }
        });
    }
    public void GoPrivacy() {
        // Ignores taps while an overlay is already shown.
        if (mWebView != null)
            return;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Assigns the field, not a local, so close and back remove this exact view.
                inflate = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_show1, null);
                mWebView = inflate.findViewById(R.id.obd_webview1);

                if (companyType == 0) {
                    if (isGame) {
                        mWebView.loadUrl("https://docs.example/privacy_game_a.html");
                    }
                    else {
                        if (isHuawei)
                            mWebView.loadUrl("https://docs.example/privacy_app_a_alt.html ");
                        else
                            mWebView.loadUrl("https://docs.example/privacy_app_a.html");
                    }
                } else if (companyType == 1) {
                    if (isGame) {
                        mWebView.loadUrl("https://docs.example/privacy_game_b.html");
                    }
                    else {
                        if (isHuawei)
                            mWebView.loadUrl("https://docs.example/privacy_app_b_alt.html");
                        else
                            mWebView.loadUrl("https://docs.example/privacy_app_b.html");
                    }
                } else if (companyType == 2) {
                    // For type 2, app builds load the alt page whatever isHuawei is.
                    if (isGame) {
                        mWebView.loadUrl("https://docs.example/privacy_game_c.html");
                    }
                    else
                        mWebView.loadUrl("https://docs.example/privacy_app_c_alt.html");
                } else if (companyType == 3) {
                    if (isGame) {
                        mWebView.loadUrl("https://docs.example/privacy_game_d.html");
                    }
                    else {
                        if (isHuawei)
                            mWebView.loadUrl("https://docs.example/privacy_app_d_alt.html");
                        else
                            mWebView.loadUrl("https://docs.example/privacy_app_d.html");
                    }
                } else if (companyType == 4) {
                    if (isGame) {
                        mWebView.loadUrl("https://docs.example/privacy_game_e.html");
                    }
                }
                // Loading each URL in the same view keeps followed links inside the overlay rather
                // than passing them to another app.
                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });

                // Added without layout params, so the FrameLayout's default match-parent params
                // make the overlay fill the content area.
                mFrameLayout.addView(inflate);
            }
        });

    }
    /**
     * Mirrors GoPrivacy; only companyType 1 has a page here, and for other types the overlay is
     * added with nothing loaded.
     */
    public void GoProtocol() {
        if (mWebView != null)
            return;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                inflate = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_show1, null);
                mWebView = inflate.findViewById(R.id.obd_webview1);

                if (companyType == 0) {
                    if (isGame) {
                    }
                } else if (companyType == 1) {
                    if (isGame) {
                        mWebView.loadUrl("https://docs.example/protocol_b.html");
                    }
                    else {
                        mWebView.loadUrl("https://docs.example/protocol_b.html");
                    }
                } else if (companyType == 2) {
                    if (isGame) {
                    }
                }

                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });

                mFrameLayout.addView(inflate);
            }
        });

    }
    @Override
    public void onBackPressed() {
        // With no overlay open, Back is swallowed, so the consent card can be left only through
        // agree or disagree.
        if (mWebView == null)
            return;

        mFrameLayout.removeView(inflate);
        mWebView.destroy();
        mWebView = null;
    }
}
