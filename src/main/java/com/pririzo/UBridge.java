/*
 * Static entry points that forward each call to the activity stored by Start, so callers need no
 * activity reference. BaseActivity.onCreate calls Start, and every other method depends on that
 * having run. Before it, sBaseActivity is null and each call throws NullPointerException.
 * AnalyticsCustom is the only method that parses its input; the rest pass their arguments through
 * unchanged.
 */
package com.pririzo;

import java.util.HashMap;

public class UBridge {
    /**
     * Holds the latest activity passed to Start; a later Start replaces it.
     */
    static BaseActivity sBaseActivity = null;

    public static void Start(BaseActivity baseActivity) {
        sBaseActivity = baseActivity;
    }

    public static String GetChannel() {
        return sBaseActivity.GetChannel();
    }

    public static void QuitApp() {
        sBaseActivity.QuitApp();
    }

    public static void RateByUrl() {
        sBaseActivity.RateByUrl();
    }

    public static void Share(String imagePath) {
        sBaseActivity.Share(imagePath);
    }

    public static void SendEmail(String subject, String recipients, String emailBody) {
        sBaseActivity.SendEmail(subject, recipients, emailBody);
    }

    public static void AnalyticsCustomSingleParam(String key, String parameter) {
        sBaseActivity.Track(key, parameter);
    }

    // parameters is a comma-separated list of key,value pairs
    public static void AnalyticsCustom(String key, String parameters) {
        // Null or empty parameters fall back to the event-only Track overload.
        if (parameters != null && !parameters.isEmpty()) {
            HashMap<String, String> paramDict = new HashMap<String, String>();
            String[] values = parameters.split(",");
            int count = values.length;
            // Pairs are read two at a time. With "level,3,mode" the map is {level=3}, and the
            // unpaired trailing "mode" is dropped. A repeated key keeps its last value.
            for (int i = 0; i + 1 < count; i += 2) {
                paramDict.put(values[i], values[i + 1]);
            }
            sBaseActivity.Track(key, paramDict);
        } else {
            sBaseActivity.Track(key);
        }
    }

    public static void ShowBanner(boolean isTop, String tag) {
        sBaseActivity.ShowBanner(isTop, tag);
    }

    public static void HideBanner() {
        sBaseActivity.HideBanner();
    }

    public static void ShowInterstitialAdForTag(String tag) {
        sBaseActivity.ShowInterstitialAdForTag(tag);
    }

    public static boolean IsInterstitialAdAvailableForTag(String tag) {
        return sBaseActivity.IsInterstitialAdAvailableForTag(tag);
    }

    public static void ShowIncentivizedAdForTag(String tag) {
        sBaseActivity.ShowIncentivizedAdForTag(tag);
    }

    public static boolean IsIncentivizedAdAvailableForTag(String tag) {
        return sBaseActivity.IsIncentivizedAdAvailableForTag(tag);
    }

    public static String GetUDID() {
        return sBaseActivity.GetUDID();
    }

    public static void Login() {
        sBaseActivity.Login();
    }

    public static boolean IsLeaderboardSupported() {
        return sBaseActivity.IsLeaderboardSupported();
    }

    public static void ReportScoreToLeaderboard(long score, String boardId) {
        sBaseActivity.ReportScoreToLeaderboard(score, boardId);
    }

    public static void ShowLeaderboard() {
        sBaseActivity.ShowLeaderboard();
    }

    /**
     * The outcome reaches the game as the callback_completeTransaction message sent by
     * BaseActivity, not as a return value.
     */
    public static void RequestBuy(String productId) {
        sBaseActivity.RequestBuy(productId);
    }

    public static void SyncNetIapProducts(String skus) {
        sBaseActivity.SyncNetIapProducts(skus);
    }
}
