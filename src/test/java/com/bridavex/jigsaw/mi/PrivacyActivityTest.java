/*
 * Robolectric checks of the consent screen: its message and links, the agree and disagree buttons,
 * and the web page overlay that a policy link opens. Controls are found by their shown text
 * through ViewFinder, and links are read as ClickableSpans of the R.id.msg text. layers counts the
 * children of the content frame, so an open page overlay shows as one more than the screen's own
 * two.
 */
package com.bridavex.jigsaw.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    @Before
    public void reset() {
        // isShowProtocol is static and one test sets it, so it is cleared before each test to keep
        // the user-agreement link hidden by default.
        PrivacyActivity.isShowProtocol = false;
    }

    private static PrivacyActivity launch() {
        return Robolectric.buildActivity(PrivacyActivity.class).setup().get();
    }

    private static ClickableSpan linkAt(PrivacyActivity activity, int index, String word) {
        Spanned text = (Spanned) ((TextView) activity.findViewById(R.id.msg)).getText();
        // Asks for spans overlapping the word's range; none means that occurrence is plain text.
        ClickableSpan[] spans = text.getSpans(index, index + word.length(), ClickableSpan.class);
        return spans.length == 0 ? null : spans[0];
    }

    private static String message(PrivacyActivity activity) {
        return ((TextView) activity.findViewById(R.id.msg)).getText().toString();
    }

    private static int layers(PrivacyActivity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount();
    }

    @Test
    public void firstLaunchShowsConsentWithClosingPolicyLink() {
        PrivacyActivity activity = launch();
        String text = message(activity);
        // The splash behind the dialog is dimmed to half opacity; delta 0 demands the exact value.
        assertEquals(0.5f, activity.findViewById(R.id.splash).getAlpha(), 0f);
        // The policy title appears twice: the first occurrence is plain and only the last is a
        // link.
        assertNull(linkAt(activity, text.indexOf("《隐私政策》"), "《隐私政策》"));
        assertNotNull(linkAt(activity, text.lastIndexOf("《隐私政策》"), "《隐私政策》"));
        assertFalse(text.contains("《用户协议》"));
    }

    @Test
    public void agreeStoresConsentAndLaterLaunchesSkipTheDialog() {
        PrivacyActivity activity = launch();
        ViewFinder.withText(activity.getWindow().getDecorView(), "同意").performClick();
        // The default true is the opposite of what agree should store, so a missing value fails
        // the check.
        assertFalse(activity.getSharedPreferences(activity.getPackageName(), PrivacyActivity.MODE_PRIVATE).getBoolean("PRIVACY", true));
        assertEquals(SplashLandActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        PrivacyActivity later = launch();
        // Consent is already stored, so the dialog layout is never set and R.id.msg is absent.
        assertNull(later.findViewById(R.id.msg));
        assertEquals(SplashLandActivity.class.getName(),
                shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void disagreeFinishesWithoutStartingAnything() {
        PrivacyActivity activity = launch();
        ViewFinder.withText(activity.getWindow().getDecorView(), "不同意").performClick();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNull(next);
    }

    @Test
    public void policyLinkOpensOnePageThatCloseAndBackRemove() {
        PrivacyActivity activity = launch();
        String text = message(activity);
        ClickableSpan link = linkAt(activity, text.lastIndexOf("《隐私政策》"), "《隐私政策》");
        link.onClick(activity.findViewById(R.id.msg));
        assertEquals("https://docs.example/privacy_game_c.html",
                shadowOf(activity.mWebView).getLastLoadedUrl());
        // A second click while the page is open must not stack another overlay.
        link.onClick(activity.findViewById(R.id.msg));
        // Content holds two children without a page, so 3 means exactly one overlay.
        assertEquals(3, layers(activity));

        ViewFinder.withText(activity.getWindow().getDecorView(), "关闭").performClick();
        assertEquals(2, layers(activity));
        assertNull(activity.mWebView);

        link.onClick(activity.findViewById(R.id.msg));
        // The first Back closes the page; the second, with no page open, still leaves the activity
        // running.
        activity.onBackPressed();
        assertEquals(2, layers(activity));
        activity.onBackPressed();
        assertEquals(2, layers(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void policyLinkStillOpensAfterTheScreenIsRecreatedWithAPageOpen() {
        ActivityController<PrivacyActivity> controller = Robolectric.buildActivity(PrivacyActivity.class).setup();
        PrivacyActivity activity = controller.get();
        linkAt(activity, message(activity).lastIndexOf("《隐私政策》"), "《隐私政策》").onClick(activity.findViewById(R.id.msg));

        // Recreating while a page is open must not leave the new instance unable to open one
        // again.
        PrivacyActivity recreated = controller.recreate().get();
        linkAt(recreated, message(recreated).lastIndexOf("《隐私政策》"), "《隐私政策》").onClick(recreated.findViewById(R.id.msg));
        assertEquals(3, layers(recreated));
    }

    @Test
    public void agreementLinkOpensItsOverlayWhenShown() {
        // Set before launch, since the message is built when the activity is created.
        PrivacyActivity.isShowProtocol = true;
        PrivacyActivity activity = launch();
        ClickableSpan link = linkAt(activity, message(activity).indexOf("《用户协议》"), "《用户协议》");
        link.onClick(activity.findViewById(R.id.msg));
        assertNotNull(activity.mWebView);
        assertEquals(3, layers(activity));
    }
}
