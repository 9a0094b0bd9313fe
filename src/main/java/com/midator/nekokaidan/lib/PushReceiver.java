/*
 * Parse push receiver that changes only the small icon shown in the notification; all other push
 * handling is inherited from ParsePushBroadcastReceiver.
 */
package com.midator.nekokaidan.lib;

import android.content.Context;
import android.content.Intent;

import com.midator.nekokaidanlib.R;
import com.parse.ParsePushBroadcastReceiver;

// プッシュ通知受信クラス
public class PushReceiver extends ParsePushBroadcastReceiver {

	/**
	 * Returns the same drawable for every push, whatever the intent holds.
	 */
	@Override
	protected int getSmallIconId(Context context, Intent intent) {
		// 通知表示用アイコン
		return R.drawable.ic_notification;
	}
}
