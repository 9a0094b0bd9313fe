// Stand-in for the nend ad SDK's banner view, which no registry serves: an empty view that logs its load.
package net.nend.android;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class NendAdView extends View {
	private final int spotId;

	public NendAdView(Context context, int spotId, String apiKey) {
		super(context);
		this.spotId = spotId;
	}

	public void loadAd() {
		Log.i("nend", "banner loaded, spot " + spotId);
	}
}
