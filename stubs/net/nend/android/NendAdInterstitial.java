// Stand-in for the nend ad SDK's interstitial, which no registry serves: it only logs the show.
package net.nend.android;

import android.app.Activity;
import android.util.Log;

public class NendAdInterstitial {
	public static void showAd(Activity activity, int spotId) {
		Log.i("nend", "interstitial shown, spot " + spotId);
	}
}
