/*
 * Checks UBridge's static entry points on the pure channel. It verifies the channel name and that
 * analytics calls reach the bound activity's Track overloads. It also checks that ad, sign-in and
 * leaderboard calls run without throwing and report false for availability and support. Each test
 * starts from a freshly launched AppActivity, which rebinds UBridge.
 */
package com.pririzo;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UBridgeTest {
    // records what the pure channel's Track receives
    public static class TrackingActivity extends AppActivity {
        /**
         * Holds one entry per Track call in arrival order, formatted by overload so the test can
         * tell them apart.
         */
        List<String> tracked = new ArrayList<String>();

        @Override
        public void Track(String eventId) {
            tracked.add(eventId);
        }

        @Override
        public void Track(String eventId, String label) {
            tracked.add(eventId + " " + label);
        }

        @Override
        public void Track(String eventId, HashMap<String, String> attributes) {
            tracked.add(eventId + " " + attributes);
        }
    }

    @Before
    public void launch() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void channelIsPure() {
        assertEquals("android_pure", UBridge.GetChannel());
    }

    @Test
    public void analyticsReachTrack() {
        // Launching this subclass rebinds UBridge to it, so the analytics calls below land in its
        // overrides.
        TrackingActivity activity = Robolectric.buildActivity(TrackingActivity.class).setup().get();
        UBridge.AnalyticsCustomSingleParam("level", "3");
        UBridge.AnalyticsCustom("win", "k1,v1,k2,v2");
        UBridge.AnalyticsCustom("empty", "");
        UBridge.AnalyticsCustom("none", null);
        // "k1,v1,k2,v2" is read as key,value pairs into a map, and the single-param call uses the
        // label overload. Empty and null attribute strings both end in the one-argument Track,
        // leaving only the event id.
        assertEquals("[level 3, win {k1=v1, k2=v2}, empty, none]", activity.tracked.toString());
    }

    @Test
    public void pureChannelHasNoAds() {
        UBridge.ShowBanner(true, "main");
        UBridge.HideBanner();
        UBridge.ShowInterstitialAdForTag("main");
        UBridge.ShowIncentivizedAdForTag("main");
        assertFalse(UBridge.IsInterstitialAdAvailableForTag("main"));
        assertFalse(UBridge.IsIncentivizedAdAvailableForTag("main"));
    }

    @Test
    public void pureChannelHasNoSignInOrLeaderboard() {
        UBridge.Login();
        UBridge.ReportScoreToLeaderboard(10, "board");
        UBridge.ShowLeaderboard();
        assertFalse(UBridge.IsLeaderboardSupported());
    }
}
