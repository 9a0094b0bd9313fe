/*
 * Builds and launches share intents: a Twitter share URL opened as a view, or a plain-text send
 * aimed at the Facebook app. Each method returns true once startActivity returns and false if an
 * ActivityNotFoundException was caught.
 */
package jp.co.miririo.sns;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class SNSUtils {
	/**
	 * Twitter投稿
	 * @param activity
	 * @param text
	 * @param url
	 * @return
	 */
	public static boolean postTwitter(Activity activity, String text, String url) {
		boolean result = false;
		try {
			String message = "";
			if (!TextUtils.isEmpty(text)) {
				message = text;
			}
			// Text and URL are joined with one space, so text "Hi" and url "u" give "Hi u". If the
			// text is empty, the message is just the URL, and if both are empty the message stays
			// "".
			if (!TextUtils.isEmpty(url)) {
				if (TextUtils.isEmpty(message)) {
					message = url;
				} else {
					message += " " + url;
				}
			}
			String postUrl = "http://twitter.com/share?text=" + Uri.encode(message);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(postUrl));
			activity.startActivity(intent);
			result = true;
		} catch (ActivityNotFoundException e) {
		}
		return result;
	}

	/**
	 * Facebook投稿
	 * @param activity
	 * @param text
	 * @return
	 */
	public static boolean postFacebook(Activity activity, String text) {
		boolean result = false;
		try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			// Naming the package means the send throws ActivityNotFoundException instead of
			// matching other apps when that app is absent, which makes the method return false.
			intent.setPackage("com.facebook.katana");
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, text);
			activity.startActivity(intent);
			result = true;
		} catch (ActivityNotFoundException e) {
		}
		return result;
	}
}
