/*
 * Gives the Unity side static entry points for posting text to Twitter or Facebook. Each method
 * runs the matching SNSUtils call on the current activity's UI thread, because starting an
 * activity belongs there, and then reports the outcome back to Unity through sendResultMessage.
 */
package jp.co.miririo.sns;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public class SNSPlugin {
	/**
	 * Twitter投稿
	 * @param text
	 * @param url
	 */
	public static void postTwitter(final String text, final String url) {
		final Activity activity = UnityPlayer.currentActivity;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				boolean result = SNSUtils.postTwitter(activity, text, url);
				sendResultMessage(result);
			}
		});
	}

	/**
	 * Facebook投稿
	 * @param text
	 */
	public static void postFacebook(final String text) {
		final Activity activity = UnityPlayer.currentActivity;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				boolean result = SNSUtils.postFacebook(activity, text);
				sendResultMessage(result);
			}
		});
	}
	
	/**
	 * 投稿完了通知
	 * @param result
	 */
	private static void sendResultMessage(boolean result) {
		// The result goes to CompletePost on the MiririoSNSCallBack object: "0" means the share
		// screen was started, and "3" means no activity could handle the intent.
		UnityPlayer.UnitySendMessage("MiririoSNSCallBack","CompletePost", result ? "0" : "3");
	}
}
