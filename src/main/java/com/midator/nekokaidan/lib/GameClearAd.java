/*
 * Puts a nend banner into a layout the caller supplies and later clears that layout; the one
 * shared instance keeps no state between calls.
 */
package com.midator.nekokaidan.lib;

import android.app.Activity;
import android.widget.LinearLayout;

import net.nend.android.NendAdView;

// ゲームクリア画面のバナー広告
public class GameClearAd {
	private static GameClearAd instance;

	public static synchronized GameClearAd getInstance() {
		if (instance == null) {
			instance = new GameClearAd();
		}
		return instance;
	}

	public void showAd(LinearLayout layout) {
		NendAdView adView = new NendAdView(layout.getContext(), 0, "0"); // nendスポットID, APIキー
		layout.addView(adView);
		adView.loadAd();
	}

	public void close(LinearLayout layout, Activity activity) {
		// Removes every child of the layout, not only the banner.
		layout.removeAllViews();
	}
}
