/*
 * Hosts the Unity player and gives it platform services. onCreate registers the activity with
 * UBridge before calling the subclass's Init, so static bridge calls reach this instance from then
 * on. Concrete helpers cover the quit dialog, rating, sharing, email, manifest metadata and a
 * persisted device ID. Ads, login, channel and event tracking are abstract hooks a subclass
 * supplies. Results go back to the game through SendMessageToUnity, which targets one fixed object
 * name.
 */
package com.pririzo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.bn.happyeyes.R;
import com.bn.happyeyes.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public abstract class BaseActivity extends UnityPlayerActivity {
    /**
     * Product IDs from the most recent SyncNetIapProducts call.
     */
    ArrayList<String> mIabSkus = new ArrayList<String>();
    protected abstract void Init();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UBridge.Start(this);
        Init();
    }

    public boolean IsLeaderboardSupported() {
        return false;
    }

    public void ReportScoreToLeaderboard(long score, String boardId) {
    }

    public void ShowLeaderboard() {
    }

    /**
     * Sends callback_completeTransaction back to the game at once, carrying the requested product
     * ID unchanged.
     */
    public void RequestBuy(String productID) {
        SendMessageToUnity("callback_completeTransaction", productID);
    }

    public void SyncNetIapProducts(String skus) {
        // Clearing first makes each sync replace the whole list. String.split drops trailing empty
        // pieces, so "a#%#b#%#" yields a and b, while an empty input still adds one empty entry.
        mIabSkus.clear();
        // SKUs arrive joined by "#%#"
        String[] skuArray = skus.split("#%#");
        for (String sku : skuArray) {
            mIabSkus.add(sku);
        }
    }

    /*
    return the channel name
    */
    public abstract String GetChannel();


    public void QuitApp() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.yh_title_message));
        alertDialog.setMessage(getString(R.string.yh_title_quit));
        // The negative button has no listener and only closes the dialog, so the activity is
        // finished only through the confirm button.
        alertDialog.setNegativeButton(getString(R.string.yh_title_cancel), null);
        alertDialog.setPositiveButton(getString(R.string.yh_title_confirm), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    finish();
                }
            }
        });
        alertDialog.show();
    }

    public void RateByUrl() {
        Uri uri = Uri.parse(getString(R.string.app_rate_url));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    public void Share(String imagePath) {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        // The path is parsed straight into a URI and handed to whichever app the user picks in the
        // chooser.
        share_intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));
        share_intent.setType("image/*");
        share_intent = Intent.createChooser(share_intent, getString(R.string.yh_title_share));
        startActivity(share_intent);
    }

    public void SendEmail(String subject, String recipients, String emailBody) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The recipients string becomes a single array entry, so it is passed on as one address.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipients});
        intent.putExtra(Intent.EXTRA_TEXT, emailBody);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.setType("text/plain");
        intent = Intent.createChooser(intent, getString(R.string.yh_title_mail));
        startActivity(intent);
    }

    public abstract void Login();

    public abstract void ShowBanner(boolean isTop, String tag);

    public abstract void HideBanner();

    public abstract void ShowInterstitialAdForTag(String tag);

    public abstract boolean IsInterstitialAdAvailableForTag(String tag);

    public abstract void ShowIncentivizedAdForTag(String tag);

    public abstract boolean IsIncentivizedAdAvailableForTag(String tag);

    public String GetMetaString(String key) {
        // Stays "not found!" if any step throws, for example when metadata is absent and the
        // bundle is null. Bundle.getString returns null for a missing key, so callers can receive
        // either value.
        String result = "not found!";
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            result = bundle.getString(key);
        } catch (Exception e) {
        }
        return result;
    }

    public abstract void Track(String eventId);

    public abstract void Track(String eventId, String label);

    public abstract void Track(String eventId, HashMap<String, String> attributes);

    public void SendMessageToUnity(String funcName, String param) {
        // Every callback goes to the Unity object named __yhapplication__, which must exist in the
        // loaded scene for the message to arrive.
        UnityPlayer.UnitySendMessage("__yhapplication__",
                funcName, param);
    }

    String identity = null;

    public String GetUDID() {
        // The ID is cached in identity and read from default shared preferences on first use. Only
        // when nothing is stored is a random UUID created and committed, so the value stays stable
        // across launches.
        if (identity == null) {
            SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
            identity = preference.getString("_yhudid_", null);
            if (identity == null) {
                identity = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = preference.edit();
                editor.putString("_yhudid_", identity);
                editor.commit();
            }
        }
        return identity;
    }
}
