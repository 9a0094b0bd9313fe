// Stand-in for the nend ad SDK's interstitial video, which no registry serves: loading marks it loaded,
// showing logs and clears the mark.
package net.nend.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class NendAdInterstitialVideo {
	private final int spotId;
	private boolean loaded;

	public NendAdInterstitialVideo(Context context, int spotId, String apiKey) {
		this.spotId = spotId;
	}

	public void loadAd() {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void showAd(Activity activity) {
		Log.i("nend", "video shown, spot " + spotId);
		loaded = false;
	}
}
