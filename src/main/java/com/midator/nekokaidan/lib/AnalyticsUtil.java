/*
 * Sends analytics events to the Tag Manager data layer: one lazily created shared instance takes
 * the layer from Unity's current activity, and each send method pushes a named event with a map of
 * values.
 */
package com.midator.nekokaidan.lib;

import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.unity3d.player.UnityPlayer;

// アナリティクス送信クラス(Tag Managerのデータレイヤーへイベントを送る)
public class AnalyticsUtil {
	private static AnalyticsUtil instance;
	private final DataLayer dataLayer;

	private AnalyticsUtil() {
		// UnityPlayer.currentActivity must be set before the first getInstance call, because the
		// layer is looked up through it here.
		dataLayer = TagManager.getInstance(UnityPlayer.currentActivity.getApplicationContext()).getDataLayer();
	}

	public static synchronized AnalyticsUtil getInstance() {
		if (instance == null) {
			instance = new AnalyticsUtil();
		}
		return instance;
	}

	/// スクリーン表示
	public void sendScreen(String screenName) {
		dataLayer.pushEvent("openScreen", DataLayer.mapOf("screenName", screenName));
	}

	/// クリック
	public void sendClick(String screenName, String labelName) {
		dataLayer.pushEvent("click", DataLayer.mapOf("screenName", screenName, "labelName", labelName));
	}
}
