package com.midator.nekokaidan.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;

import com.midator.nekokaidanlib.R;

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

	@Test
	public void movieStageNextButtonShowsMovieAndSendsNextWithMovie() {
		// Unity hands its strings over as new objects.
		NativePlugin.showGameClearView("12", new String("Movie"), "0", "");

		ImageButton next = activity.findViewById(R.id.button_next);
		assertSame(activity.getDrawable(R.drawable.movie).getConstantState(), next.getDrawable().getConstantState());
		next.performClick();
		assertTrue(logs("Unity").contains("NativeCallback GameClearNextWithMovie "));
	}

	@Test
	public void unlockHardModeTwitterWithoutDrawablePostsTextAndUnlocks() {
		NativePlugin.showUnlockHardModeDialog("msg", "https://example.com", "no_such_image");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("twitter.com", intent.getData().getHost());
		assertEquals("msg https://example.com", intent.getData().getQueryParameter("text"));
		assertTrue(logs("Unity").contains("NativeCallback OnCompleteUnlockHardMode "));
	}
}
