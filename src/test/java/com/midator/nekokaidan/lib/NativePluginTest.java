/*
 * Calls the static NativePlugin entry points the way Unity scripts do and checks the results
 * through Robolectric shadows: dialogs, overlays, toasts and started intents. Messages to Unity,
 * to the data layer and to nend are checked as logged lines. Queued main-looper work runs only on
 * idle, and calls that use timers or worker threads are awaited with runUntil.
 */
package com.midator.nekokaidan.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midator.nekokaidanlib.R;

import java.io.File;

import net.nend.android.NendAdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NativePluginTest extends UnityTestBase {
	private static final String URL = "https://example.com";

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void tap(int whichButton) {
		// Clicks a button of the newest alert dialog, for example DialogInterface.BUTTON_POSITIVE,
		// then idles so the work that the click queued can run.
		ShadowAlertDialog.getLatestAlertDialog().getButton(whichButton).performClick();
		idle();
	}

	/** Waits for TwitterUtil's post and checks the intent it started for the Twitter app. */
	private void assertTwitterAppPost(String text) throws InterruptedException {
		// Waits because the image is written on a worker thread and the intent is started from
		// runOnUiThread; the file-length check shows that a non-empty PNG was written.
		assertTrue(runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("com.twitter.android", intent.getPackage());
		assertEquals("image/png", intent.getType());
		assertEquals(text, intent.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(new File(((Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
	}

	@Test
	public void quitDialogYesTellsUnityToQuit() {
		NativePlugin.showQuitDialog();

		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("アプリ終了確認", shadowOf(dialog).getTitle().toString());
		assertEquals("アプリを終了します。よろしいですか？", shadowOf(dialog).getMessage().toString());
		tap(DialogInterface.BUTTON_POSITIVE);

		// Each Unity message is logged as object, method and message, so the trailing space means
		// the message was empty.
		assertTrue(logs("Unity").contains("NativeCallback OnSelectQuitApp "));
	}

	@Test
	public void analyticsEventsReachTheDataLayer() {
		NativePlugin.sendAnalyticsScreenEvent("タイトル");
		NativePlugin.sendAnalyticsClickEvent("トップ", "スタート");

		// The screen event can be matched whole because its map has one key; the click map has two
		// keys, and a HashMap gives no fixed order, so each part is checked separately.
		assertEquals("openScreen {screenName=タイトル}", logs("DataLayer").get(0));
		assertTrue(logs("DataLayer").get(1).startsWith("click "));
		assertTrue(logs("DataLayer").get(1).contains("screenName=トップ"));
		assertTrue(logs("DataLayer").get(1).contains("labelName=スタート"));
	}

	@Test
	public void removeAdsTwitterSharesAndRemovesAds() {
		NativePlugin.showRemoveAdsDialog("msg", URL);
		tap(DialogInterface.BUTTON_POSITIVE);

		// The share goes through the twitter.com page, and Unity is told that the ads were
		// removed.
		assertEquals("msg " + URL, twitterShareText());
		assertTrue(logs("Unity").contains("NativeCallback OnCompleteRemoveAds "));
	}

	@Test
	public void unlockHardModeTwitterPostsImageThroughTheTwitterApp() throws InterruptedException {
		NativePlugin.showUnlockHardModeDialog("msg", URL, "twitter");
		tap(DialogInterface.BUTTON_POSITIVE);

		// The newest dialog after the tap is the progress dialog that TwitterUtil shows while it
		// writes the image; it must be closed once the post has been made.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("お待ちください...", shadowOf(progress).getMessage().toString());
		assertTwitterAppPost("msg " + URL);
		assertFalse(progress.isShowing());
		assertTrue(logs("Unity").contains("NativeCallback OnCompleteUnlockHardMode "));
	}

	@Test
	public void unlockHardModeTwitterWithoutDrawablePostsTextAndUnlocks() {
		// A name with no matching image makes the share fall back to the twitter.com page, and the
		// unlock is still reported.
		NativePlugin.showUnlockHardModeDialog("msg", URL, "no_such_image");
		tap(DialogInterface.BUTTON_POSITIVE);

		assertEquals("msg " + URL, twitterShareText());
		assertTrue(logs("Unity").contains("NativeCallback OnCompleteUnlockHardMode "));
	}

	@Test
	public void seriesPageOpensTheStoreSearch() {
		NativePlugin.openNyampooSeriesPage();

		assertEquals("market://search?q=pub:ExamplePublisher", shadowOf(activity).getNextStartedActivity().getDataString());
		// Opening the page also logs a click event with this label.
		assertTrue(logs("DataLayer").get(0).contains("labelName=にゃんぷーシリーズ"));
	}

	@Test
	public void resultAdOverlayShowsAfterTheTimerAndCloses() throws InterruptedException {
		NativePlugin.showResultAd();

		// The overlay appears only after a timer, so the test waits for the ad frame to show up.
		assertTrue(runUntil(() -> activity.findViewById(R.id.result_ad_view) != null));
		ViewGroup adView = activity.findViewById(R.id.result_ad_view);
		assertTrue(adView.getChildAt(0) instanceof NendAdView);
		activity.findViewById(R.id.result_close_button).performClick();
		assertNull(activity.findViewById(R.id.result_ad_view));
	}

	@Test
	public void movieAdIsShown() {
		NativePlugin.showMovieAd();

		// The video loads as soon as it is created, so the first show succeeds and logs spot 0.
		assertEquals("video shown, spot 0", logs("nend").get(0));
	}

	@Test
	public void topInterstitialShowsAfterTheTimer() throws InterruptedException {
		NativePlugin.showTopInterstitalAd();

		assertTrue(runUntil(() -> logs("nend").contains("interstitial shown, spot 0")));
	}

	@Test
	public void lastStageClearShowsCongratulationAndSharesTheClear() {
		// With "100" the test expects the congratulation image in place of the next button; the
		// share message is expected to use game_mode[0], matching the third argument "0".
		NativePlugin.showGameClearView("100", "Normal", "0", "");

		View overlay = activity.findViewById(R.id.gameclear_view_id);
		assertEquals(View.GONE, overlay.findViewById(R.id.button_next).getVisibility());
		assertEquals(View.VISIBLE, overlay.findViewById(R.id.image_congratulation).getVisibility());
		assertEquals(View.GONE, overlay.findViewById(R.id.button_campaign).getVisibility());
		LinearLayout adLayout = overlay.findViewById(R.id.gameclear_ad_layout);
		assertTrue(adLayout.getChildAt(0) instanceof NendAdView);

		overlay.findViewById(R.id.button_twitter).performClick();
		// The expected text formats gameclear_share_message with the mode name and 100, then
		// appends share_url after a space.
		String message = activity.getString(R.string.gameclear_share_message, activity.getResources().getStringArray(R.array.game_mode)[0], 100);
		assertEquals(message + " " + activity.getString(R.string.share_url), twitterShareText());
	}

	@Test
	public void gameClearNextAndHide() {
		NativePlugin.hideGameClearView(); // no overlay yet: nothing happens
		NativePlugin.showGameClearView("12", "Normal", "0", "");
		// Kept before hiding, because once the overlay is removed findViewById can no longer reach
		// this layout, whose emptying is checked at the end.
		LinearLayout adLayout = activity.findViewById(R.id.gameclear_ad_layout);

		activity.findViewById(R.id.button_next).performClick();
		assertTrue(logs("Unity").contains("NativeCallback GameClearNext "));

		NativePlugin.hideGameClearView();
		assertNull(activity.findViewById(R.id.gameclear_view_id));
		assertEquals(0, adLayout.getChildCount());
	}

	@Test
	public void movieStageNextButtonShowsMovieAndSendsNextWithMovie() {
		// Unity hands its strings over as new objects.
		NativePlugin.showGameClearView("12", new String("Movie"), "0", "");

		// In "Movie" mode the next button shows the movie drawable. Separately loaded drawables
		// are different objects, so they are compared by constant state.
		ImageButton next = activity.findViewById(R.id.button_next);
		assertSame(activity.getDrawable(R.drawable.movie).getConstantState(), next.getDrawable().getConstantState());
		next.performClick();
		assertTrue(logs("Unity").contains("NativeCallback GameClearNextWithMovie "));
	}

	@Test
	public void shareTwitterWithoutTwitterAppShowsToast() throws InterruptedException {
		// Makes startActivity throw for intents that no installed activity handles, so the Twitter
		// app intent fails and a toast tells the user.
		shadowOf(activity.getApplication()).checkActivities(true);
		NativePlugin.shareTwitter("msg", URL, "twitter");

		assertTrue(runUntil(() -> ShadowToast.getLatestToast() != null));
		assertEquals("対応するアプリがインストールされていません", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gameLoseSharesTheGameOverMessage() {
		NativePlugin.postTwitterGameLose("12", "1", "");
		NativePlugin.postFacebookGameLose("12", "1");

		// The newest started intent comes first.
		Intent facebook = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.facebook.katana", facebook.getPackage());
		// The Facebook intent carries only the share URL as its text, without the game-over
		// message.
		assertEquals(activity.getString(R.string.share_url), facebook.getStringExtra(Intent.EXTRA_TEXT));
		String message = activity.getString(R.string.gameover_share_message, activity.getResources().getStringArray(R.array.game_mode)[1], 12);
		assertEquals(message + " " + activity.getString(R.string.share_url), twitterShareText());
	}

	@Test
	public void campaignRequestThenDialogAppliesOnTwitter() throws InterruptedException {
		// In "Campaign" mode the campaign button shows a progress dialog and asks Unity for the
		// campaign data; Unity answers by calling showCampaignDialog.
		NativePlugin.showGameClearView("12", "Campaign", "0", "");
		activity.findViewById(R.id.button_campaign).performClick();
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertTrue(logs("Unity").contains("NativeCallback RequestGameClearCampaignData "));

		// An empty error closes the waiting dialog and opens the campaign dialog, whose apply
		// button posts the apply text and share_url through the Twitter app.
		NativePlugin.showCampaignDialog("キャンペーン中", "応募します", "");
		assertFalse(progress.isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("キャンペーン中", ((TextView) dialog.findViewById(R.id.campaign_textView)).getText().toString());
		dialog.findViewById(R.id.campaign_apply_button).performClick();
		assertTwitterAppPost("応募します " + activity.getString(R.string.share_url));
	}

	@Test
	public void campaignDialogErrorAndEmptyApply() {
		NativePlugin.showCampaignDialog("キャンペーン中", "応募します", "通信エラー");
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("エラー", shadowOf(error).getTitle().toString());
		assertEquals("通信エラー", shadowOf(error).getMessage().toString());
		// A non-empty error shows only the error alert and no campaign dialog after it, while
		// empty apply text below hides the apply button.
		assertSame(error, ShadowDialog.getLatestDialog());

		NativePlugin.showCampaignDialog("キャンペーン中", "", "");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, dialog.findViewById(R.id.campaign_apply_button).getVisibility());
	}
}
