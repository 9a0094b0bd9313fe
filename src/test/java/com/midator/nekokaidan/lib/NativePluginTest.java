package com.midator.nekokaidan.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class NativePluginTest extends UnityTestBase {

	@Test
	public void quitDialogYesTellsUnityToQuit() {
		NativePlugin.showQuitDialog();

		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("アプリ終了確認", shadowOf(dialog).getTitle().toString());
		assertEquals("アプリを終了します。よろしいですか？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(logs("Unity").contains("NativeCallback OnSelectQuitApp "));
	}
}
