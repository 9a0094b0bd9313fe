/*
 * Keeps one nend interstitial video for the app. It starts loading when first requested through
 * Unity's current activity and reloads after each play, so a later call may find it ready.
 */
package com.midator.nekokaidan.lib;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import net.nend.android.NendAdInterstitialVideo;

// ムービー広告(作成時から読み込みを始め、表示後に次を読み込む)
public class VideoADUtil {
	private static VideoADUtil instance;
	private final NendAdInterstitialVideo video;

	private VideoADUtil(Activity activity) {
		video = new NendAdInterstitialVideo(activity, 0, "0"); // nendスポットID, APIキー
		video.loadAd();
	}

	public static synchronized VideoADUtil getInstance() {
		if (instance == null) {
			instance = new VideoADUtil(UnityPlayer.currentActivity);
		}
		return instance;
	}

	public boolean isLoadCompleted() {
		return video.isLoaded();
	}

	public void playMovieAD(Activity activity) {
		if (video.isLoaded()) {
			video.showAd(activity);
		}
		// Reloads even when nothing was shown, for example when the earlier load had not finished.
		video.loadAd();
	}
}
