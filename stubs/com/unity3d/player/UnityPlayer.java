// Stand-in for the Unity engine's player class, which no registry serves: it holds the activity that
// Unity runs in and logs each message that the plug-in sends back to the game's scripts.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		Log.i("Unity", gameObject + " " + methodName + " " + message);
	}
}
