/*
 * Lays a result-screen overlay over the whole activity: it inflates a layout, puts a nend banner
 * into the overlay's ad frame, and adds the overlay to the content view, where the close button
 * removes it again.
 */
package com.midator.nekokaidan.lib;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.midator.nekokaidanlib.R;

import net.nend.android.NendAdView;

// ゲーム終了時リザルト広告(ゲーム画面の上に重ねて表示する)
public class ResultAd {
	private static ResultAd instance;

	public static synchronized ResultAd getInstance() {
		if (instance == null) {
			instance = new ResultAd();
		}
		return instance;
	}

	public void showAd(Activity activity) {
		final View view = activity.getLayoutInflater().inflate(R.layout.view_result, null);
		NendAdView adView = new NendAdView(activity, 0, "0"); // nendスポットID, APIキー
		((FrameLayout) view.findViewById(R.id.result_ad_view)).addView(adView);
		adView.loadAd();

		// 閉じるボタンで広告を取り除く
		view.findViewById(R.id.result_close_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ViewGroup) view.getParent()).removeView(view);
			}
		});
		activity.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
