/*
 * Launches AppActivity under Robolectric before each test and checks it through the static UBridge
 * calls. The tests cover the player view it shows and the device id it stores in default shared
 * preferences. They also cover the quit dialog, the store, share and mail intents it starts, the
 * purchase message it sends to the engine, the product list, and a manifest meta-data value.
 * Started intents are read back from the shadow activity's queue. Engine messages are read from
 * the "Unity" log tag that UnityPlayer.UnitySendMessage writes to.
 */
package com.pririzo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    AppActivity activity;

    @Before
    public void launch() {
        // setup() runs the activity through create, start and resume, so UBridge is bound to this
        // instance before any test body runs.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void startShowsPlayerAndBindsBridge() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // UBridge holds the activity in a static field, which is how its static methods reach this
        // instance.
        assertSame(activity, UBridge.sBaseActivity);
    }

    @Test
    public void udidIsKeptForNewActivity() {
        String id = UBridge.GetUDID();
        assertEquals(id, UBridge.GetUDID());
        // The id is cached under the "_yhudid_" preference key, so later calls read it back rather
        // than making a new one.
        assertEquals(id, PreferenceManager.getDefaultSharedPreferences(activity).getString("_yhudid_", null));
        // A second launch rebinds UBridge to a new activity, and the id must still match because
        // it comes from the shared preferences.
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(id, UBridge.GetUDID());
    }

    /**
     * Opens the quit dialog, checks its texts, clicks the given button, and idles the main looper
     * so the click's effects land before the caller asserts.
     */
    void clickQuit(int which, String text) {
        UBridge.QuitApp();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Message", shadowOf(dialog).getTitle().toString());
        assertEquals("Quit the game?", shadowOf(dialog).getMessage().toString());
        assertEquals(text, dialog.getButton(which).getText().toString());
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void quitCancelKeepsRunningConfirmFinishes() {
        // Cancel is tried first, since OK finishes the activity and would leave nothing to test
        // afterward.
        clickQuit(DialogInterface.BUTTON_NEGATIVE, "Cancel");
        assertFalse(activity.isFinishing());
        clickQuit(DialogInterface.BUTTON_POSITIVE, "OK");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensStoreUrl() {
        UBridge.RateByUrl();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.pure.happyeyes.m4399", intent.getDataString());
    }

    /**
     * Takes the next started intent, expects a chooser with the given title, and returns the
     * ACTION_SEND intent wrapped inside it.
     */
    Intent chooser(String title) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        assertEquals(title, intent.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    @Test
    public void shareSendsImage() {
        UBridge.Share("file:///sdcard/shot.png");
        Intent send = chooser("Share");
        assertEquals("image/*", send.getType());
        assertEquals(Uri.parse("file:///sdcard/shot.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void sendEmailCarriesValues() {
        UBridge.SendEmail("Hi", "a@b.c", "Body");
        Intent send = chooser("Send mail");
        assertEquals("text/plain", send.getType());
        assertEquals("Hi", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertArrayEquals(new String[]{"a@b.c"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Body", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void buyCompletesInEngine() {
        UBridge.RequestBuy("gold");
        // UnitySendMessage logs "gameObject method param", so this is the product id passed back
        // through callback_completeTransaction on object __yhapplication__.
        assertEquals("__yhapplication__ callback_completeTransaction gold",
                ShadowLog.getLogsForTag("Unity").get(0).msg);
    }

    @Test
    public void syncReplacesProducts() {
        UBridge.SyncNetIapProducts("x");
        // The second call must replace the earlier list rather than append to it; "#%#" separates
        // ids, so this string gives three ids.
        UBridge.SyncNetIapProducts("a#%#b#%#c");
        assertEquals(Arrays.asList("a", "b", "c"), activity.mIabSkus);
    }

    @Test
    public void metaStringFromManifest() {
        // The expected value is the "channel" meta-data entry of the manifest.
        assertEquals("android_pure", activity.GetMetaString("channel"));
    }
}
