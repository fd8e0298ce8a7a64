// Stand-in for the Unity engine, which is not rebuilt here: a plain view for the
// player, and UnitySendMessage writing what the game would receive to the Android log.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class UnityPlayer extends View {
    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String param) {
        Log.i("Unity", gameObject + " " + method + " " + param);
    }
}
