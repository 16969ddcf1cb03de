/*
 * Robolectric checks of the game screen and its banner, run against the stub ad SDK. The stub
 * loads and shows at once, so each call's effect can be asserted straight after it. Before each
 * test the consent flag is stored and MyApplication.onCreate runs again, which is what sets
 * isSdkInit. The tests then drive the activity through the public methods the game's scripts call.
 */
package com.bridavex.jigsaw.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    @Before
    public void startSdkAsTheAppDoes() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The field is static, so it is cleared first; each test then proves that onCreate sets it
        // rather than keeping a true left by an earlier test.
        MyApplication.isSdkInit = false;
        // Stores consent (PRIVACY false), which MyApplicationTest shows the SDK start needs.
        app.getSharedPreferences(app.getPackageName(), MyApplication.MODE_PRIVATE).edit().putBoolean("PRIVACY", false).commit();
        app.onCreate();
    }

    private static UnityPlayerActivity game() {
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    private static void closeBanner(UnityPlayerActivity game) {
        // Clicks the stub banner's close control, found by its label.
        ViewFinder.withText(game.mContainer, "关闭").performClick();
    }

    @Test
    public void splashOpensTheGameAndFinishes() {
        SplashLandActivity splash = Robolectric.buildActivity(SplashLandActivity.class).setup().get();
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void gameScreenLoadsABannerIntoATopCentreContainer() {
        UnityPlayerActivity game = game();
        assertTrue(game.loadBannerSuc);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) game.mContainer.getLayoutParams();
        // xhdpi has density 2, so 720 px is 360 dp through dp2px.
        assertEquals(720, params.width);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertSame(game.findViewById(android.R.id.content), game.mContainer.getParent());
    }

    @Test
    public void withoutTheSdkNothingLoadsAndShowBannerDoesNothing() {
        // Overrides the @Before setup, so the banner load posted from onCreate is skipped.
        MyApplication.isSdkInit = false;
        UnityPlayerActivity game = game();
        game.ShowBanner();
        assertFalse(game.loadBannerSuc);
        assertNull(game.mContainer);
        assertFalse(game.isShowingBanner);
    }

    @Test
    public void showBannerShowsTheLoadedBanner() {
        UnityPlayerActivity game = game();
        game.ShowBanner();
        assertTrue(game.isShowingBanner);
        assertEquals(1, game.mContainer.getChildCount());
    }

    @Test
    public void closingABannerLoadsAnotherAndBlocksShowingFor30Seconds() {
        UnityPlayerActivity game = game();
        game.ShowBanner();
        closeBanner(game);
        assertFalse(game.isShowingBanner);
        assertTrue(game.loadBannerSuc);

        game.ShowBanner();
        // The close cleared isCanShowBanner, so this call posts nothing.
        assertEquals(0, game.mContainer.getChildCount());
        // Runs the main looper's clock through the 30 s block, letting the delayed task that lifts
        // it fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        game.ShowBanner();
        assertEquals(1, game.mContainer.getChildCount());
    }

    @Test
    public void destroyBannerTakesAShownBannerAwayAndLoadsAnother() {
        UnityPlayerActivity game = game();
        MMBannerAd loaded = game.mBannerAd;
        game.DestroyBanner();
        // With nothing shown, DestroyBanner keeps the loaded ad instead of replacing it.
        assertSame(loaded, game.mBannerAd);

        game.ShowBanner();
        game.DestroyBanner();
        assertEquals(0, game.mContainer.getChildCount());
        assertFalse(game.isShowingBanner);
        assertTrue(game.loadBannerSuc);
        // A shown banner is destroyed and a fresh ad is loaded in its place.
        assertNotSame(loaded, game.mBannerAd);
    }
}
