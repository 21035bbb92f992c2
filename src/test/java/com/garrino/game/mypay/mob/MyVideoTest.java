/*
 * Robolectric tests checking that MyVideo reports each shown video once through its
 * RewardInterface and reports a failed load only when a show is attempted. The two counters start
 * at zero because JUnit creates a fresh instance for each test.
 */
package com.garrino.game.mypay.mob;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyVideoTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private int completed;
    private int failed;
    private final MyVideo.RewardInterface reward = new MyVideo.RewardInterface() {
        @Override
        public void onRewardComplete() {
            completed++;
        }

        @Override
        public void onRewardFail() {
            failed++;
        }
    };

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showVideoRewardsOnceAndTapLoadsAFreshOne() {
        // The second showVideo, with no new load in between, must not reward again, so completed
        // stays at 1.
        MyVideo video = new MyVideo(activity, reward);
        idle();
        video.showVideo();
        idle();
        video.showVideo();
        idle();
        assertEquals(1, completed);

        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Tapping the ad view shown in the latest dialog is expected to lead MyVideo to load a
        // fresh video, which the next showVideo then rewards.
        idle();
        video.showVideo();
        idle();
        assertEquals(2, completed);
        assertEquals(0, failed);
    }

    @Test
    public void offlineLoadFailsAndGrantsNothing() {
        // With no active network the load started by the constructor fails, yet onRewardFail is
        // expected only once showVideo is called.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MyVideo video = new MyVideo(activity, reward);
        idle();
        assertEquals(0, failed);
        video.showVideo();
        idle();
        assertEquals(1, failed);
        assertEquals(0, completed);
    }
}
