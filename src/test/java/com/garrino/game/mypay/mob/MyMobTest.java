/*
 * Robolectric tests that drive MyMob's banner and interstitial against the placeholder ad SDK and
 * check the results through the views, dialogs and stored settings they leave behind. They also
 * count the "Debug" log lines that MyMob writes. The stubs post every listener call to the main
 * looper, so each test idles that looper before it checks anything.
 */
package com.garrino.game.mypay.mob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.garrino.game.web.util.Prefs;
import com.qq.e.ads.banner.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyMobTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Matches by prefix because a line can carry more text after the callback name, such as the
     * error code after "banner onNoAD , code = ".
     */
    private static long logged(String message) {
        return ShadowLog.getLogsForTag("Debug").stream().filter(log -> log.msg.startsWith(message)).count();
    }

    /**
     * Runs only the tasks that are due now and leaves the clock alone, so a banner refresh posted
     * with a delay stays queued until idleFor moves time forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerShowsOverContentHidesAndStopsAfterDestroy() {
        MyMob mob = new MyMob(activity);
        // Expects MyMob's constructor to have put its container first in the activity's content
        // frame, with the BannerView as that container's first child.
        ViewGroup container = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        BannerView banner = (BannerView) container.getChildAt(0);

        mob.showBanner();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        assertEquals(1, logged("banner onADReceiv"));
        // Moving the clock 30 s ahead must fire exactly one refresh, so the refresh interval lies
        // between 16 and 30 s. A 30 s interval gives 2 receives, and a 10 s interval would give 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(2, logged("banner onADReceiv"));

        mob.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());

        // After onDestroy, showBanner must neither show the banner nor start a load. The count
        // stays at 2 because the stub's destroy drops the queued refresh.
        mob.onDestroy();
        mob.showBanner();
        idle();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(2, logged("banner onADReceiv"));
    }

    @Test
    public void bannerOfflineLogsNoAd() {
        // A null active network makes the stub post onNoAD with code 1 in place of a placeholder.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MyMob mob = new MyMob(activity);
        mob.showBanner();
        idle();
        assertEquals(1, logged("banner onNoAD , code = "));
        assertEquals(0, logged("banner onADReceiv"));
    }

    @Test
    public void interstitialSetsOpenSplashAndReloadsAfterClose() {
        MyMob mob = new MyMob(activity);
        // The stub posts onADReceive, so the stored value can change only after the looper runs
        // that callback.
        assertEquals("false", new Prefs(activity).getOpenSplash());
        idle();
        assertEquals("true", new Prefs(activity).getOpenSplash());

        // show works only once a load has finished, and onADOpened is posted, so the count is
        // checked after idling.
        mob.showInstl();
        idle();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertEquals(1, logged("onADOpened"));

        // Dismissing the dialog fires onADClosed. The stub's show has cleared its loaded flag, so
        // the second showInstl can give a new dialog only if MyMob starts another load after the
        // close.
        first.dismiss();
        idle();
        assertEquals(1, logged("onADClosed"));
        mob.showInstl();
        idle();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.isShowing());

        // The stub dismisses the dialog on destroy but skips onADClosed, so the close count stays
        // at 1. A later showInstl opens nothing, and the latest dialog is still the second one.
        mob.onDestroy();
        idle();
        assertFalse(second.isShowing());
        assertEquals(1, logged("onADClosed"));
        mob.showInstl();
        idle();
        assertSame(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void interstitialKeepsOpenSplashOtherThanFalse() {
        new Prefs(activity).setOpenSplash("no");
        new MyMob(activity);
        idle();
        assertEquals("no", new Prefs(activity).getOpenSplash());
    }
}
