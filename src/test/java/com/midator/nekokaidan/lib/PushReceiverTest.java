/*
 * Checks that a Parse push broadcast carrying a JSON alert and title makes PushReceiver post
 * exactly one notification, and that the notification uses the game's own small icon.
 */
package com.midator.nekokaidan.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.midator.nekokaidanlib.R;

import java.util.List;

import org.junit.Test;

public class PushReceiverTest extends UnityTestBase {

	@Test
	public void pushPostsNotificationWithTheGameIcon() {
		// The payload travels as a JSON string in the com.parse.Data extra.
		Intent push = new Intent("com.parse.push.intent.RECEIVE").putExtra("com.parse.Data", "{\"alert\":\"hello\",\"title\":\"t\"}");
		new PushReceiver().onReceive(activity.getApplicationContext(), push);

		List<Notification> notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(1, notifications.size());
		assertEquals(R.drawable.ic_notification, notifications.get(0).getSmallIcon().getResId());
	}
}
