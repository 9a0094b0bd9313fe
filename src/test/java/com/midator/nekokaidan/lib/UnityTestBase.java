package com.midator.nekokaidan.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays Unity's part: an activity for the plug-in to run in, and what the plug-in sent back. */
@RunWith(RobolectricTestRunner.class)
public abstract class UnityTestBase {
	protected Activity activity;

	@Before
	public void startUnity() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
	}

	/** Runs the main looper, while timers and background threads go on, until done holds or 5 s pass. */
	protected static boolean runUntil(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean() || System.currentTimeMillis() > end) {
				return done.getAsBoolean();
			}
			Thread.sleep(20);
		}
	}

	/** The text of the twitter.com share page that the newest started intent opens. */
	protected String twitterShareText() {
		Uri data = shadowOf(activity).getNextStartedActivity().getData();
		assertEquals("twitter.com", data.getHost());
		return data.getQueryParameter("text");
	}

	/** The lines logged under tag, as the stand-ins write them ("NativeCallback OnSelectQuitApp " under "Unity"). */
	protected static List<String> logs(String tag) {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}
}
