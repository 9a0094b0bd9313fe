/*
 * Static bridge through which the Unity game reaches Android: each public method takes
 * UnityPlayer.currentActivity and, on its UI thread, shows dialogs, overlays, ads or share
 * screens, then reports the user's choices back by UnitySendMessage to the "NativeCallback"
 * object. Sharing is funneled through shareTwitterWithImage and SNSUtils, and most user actions
 * are also logged through the AnalyticsUtil singleton. The game clear overlay is tagged with a
 * fixed view id so that hideGameClearView can find and remove it later. The campaign flow needs a
 * set order: requestCampaign shows a spinner held in a static field and asks Unity for data, and
 * the spinner is only dismissed when Unity answers by calling showCampaignDialog.
 */
package com.midator.nekokaidan.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.midator.nekokaidanlib.R;
import com.unity3d.player.UnityPlayer;

import java.util.Timer;
import java.util.TimerTask;

import jp.co.miririo.sns.SNSUtils;

import net.nend.android.NendAdInterstitial;

public class NativePlugin 
{
	/**
	 * Spinner shared between requestCampaign, which creates and shows it, and showCampaignDialog,
	 * which dismisses it and clears the field; it is static so it survives from one call to the
	 * next.
	 */
	static ProgressDialog progressDialog;
	
	// アナリティクス
	/// <summary>
	/// スクリーン表示
	/// </summary>
	/// <param name="screenName">スクリーン名</param>
	public static void sendAnalyticsScreenEvent(final String screenName)
	{
		// Runs on the caller's thread with no UI hop, because it only hands the name to the
		// AnalyticsUtil singleton.
		AnalyticsUtil.getInstance().sendScreen(screenName);
	}
	/// <summary>
	/// クリック
	/// </summary>
	/// <param name="screenName">スクリーン名</param>
	/// <param name="labelName">ラベル名</param>
	public static void sendAnalyticsClickEvent(final String screenName, final String labelName)
	{
		AnalyticsUtil.getInstance().sendClick(screenName, labelName);
	}
	
	// ポップアップダイアログ
	/// <summary>
	/// 広告外しダイアログ表示
	/// </summary>
	/// <param name="message">シェアメッセージ</param>
	/// <param name="url">シェアURL</param>
	public static void showRemoveAdsDialog(final String message, final String url)
	{
		// The activity is read once and captured, and the dialog is built inside runOnUiThread
		// because Android views must be created on the UI thread, while the caller may be on
		// another thread.
		final Activity activity = UnityPlayer.currentActivity;
    	activity.runOnUiThread(new Runnable() {
    		@Override
    		public void run() {
        		new AlertDialog.Builder(activity)
        			.setTitle("広告外し")
        			.setMessage("本アプリを紹介頂けましたら、ゲーム終了時の広告を外すことが可能です。")
        			.setPositiveButton("Twitterで紹介", new DialogInterface.OnClickListener() {
        				@Override
        				public void onClick(DialogInterface dialog, int which) {
        					// OnCompleteRemoveAds is sent only when postTwitter returns true; a
        					// failed post sends nothing, and so does the close button, which has a
        					// null listener and only dismisses.
        					if (SNSUtils.postTwitter(activity, message , url)) {
        						UnityPlayer.UnitySendMessage("NativeCallback", "OnCompleteRemoveAds", "");
        					}
        				}
        			})
        			.setNegativeButton("Facebookで紹介", new DialogInterface.OnClickListener() {
        				@Override
        				public void onClick(DialogInterface dialog, int which) {
    						// The Facebook share passes only the URL, so message is not used on
    						// this path.
    						if (SNSUtils.postFacebook(activity, url)) {
    							UnityPlayer.UnitySendMessage("NativeCallback", "OnCompleteRemoveAds", "");
    						}					
        				}
        			})
        			.setNeutralButton("閉じる", null)
                    .create()
                    .show();
    		}
        });
	}
	
	/// <summary>
	/// HARDモードロック解除ダイアログ表示
	/// </summary>
	/// <param name="message">シェアメッセージ</param>
	/// <param name="url">シェアURL</param>
	/// <param name="image">シェアする画像ファイル名(拡張子なし)</param>
	public static void showUnlockHardModeDialog(final String message, final String url, final String image)
	{
		final Activity activity = UnityPlayer.currentActivity;
    	activity.runOnUiThread(new Runnable() {
    		@Override
    		public void run() {
        		new AlertDialog.Builder(activity)
        			.setTitle("ロック解除条件")
        			.setMessage("このアプリをSNSでご紹介頂けますとロック解除され、ステージ選択可能になります。")
        			.setPositiveButton("Twitterで紹介", new DialogInterface.OnClickListener() {
        				// OnCompleteUnlockHardMode is sent whenever the post listener fires,
        				// whatever its result, with or without an image.
        				@Override
        				public void onClick(DialogInterface dialog, int which) {
        					// Twitter画像付き投稿
        					shareTwitterWithImage(message , url, image, new TwitterUtil.OnPostListener() {
        								@Override
        								public void onPost(boolean result) {
        						        	// ロック解除
        						        	UnityPlayer.UnitySendMessage("NativeCallback", "OnCompleteUnlockHardMode", "");
        								}
        							});
        				}
        			})
        			.setNegativeButton("Facebookで紹介", new DialogInterface.OnClickListener() {
        				@Override
        				public void onClick(DialogInterface dialog, int which) {
    						// Unlike the Twitter button above, the unlock here is sent only when
    						// postFacebook returns true.
    						if (SNSUtils.postFacebook(activity, url)) {
    							// ロック解除
    				        	UnityPlayer.UnitySendMessage("NativeCallback", "OnCompleteUnlockHardMode", "");
    						}					
        				}
        			})
        			.setNeutralButton("閉じる", null)
                    .create()
                    .show();
    		}
        });
	}
	
	/// <summary>
	/// アプリ終了確認ダイアログ表示
	/// </summary>
	public static void showQuitDialog()
	{
	    // 確認ポップアップ　
		final Activity activity = UnityPlayer.currentActivity;
	    activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
	    		new AlertDialog.Builder(activity)
        			.setTitle("アプリ終了確認")
        			.setMessage("アプリを終了します。よろしいですか？")
        			.setPositiveButton("はい", new DialogInterface.OnClickListener() {
        				@Override
        				public void onClick(DialogInterface dialog, int which) {
        					// "Yes" only notifies Unity and does not finish the activity itself;
        					// "No" has a null listener, which just dismisses the dialog.
        					UnityPlayer.UnitySendMessage("NativeCallback", "OnSelectQuitApp", "");
        				}
        			})
        			.setNegativeButton("いいえ", null)
                    .create()
                    .show();
            }
        });
	}
	
	/// <summary>
	/// にゃんぷーシリーズのページを開く
	/// </summary>
	public static void openNyampooSeriesPage()
	{
		final Activity activity = UnityPlayer.currentActivity;
		activity.runOnUiThread(new Runnable() {
			@Override public void run() {
    			// Opens a market search URI through ACTION_VIEW, so whichever app handles the
    			// market scheme shows the listing.
    			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExamplePublisher"));
    			activity.startActivity(intent);
			}
		});
		
		// Logged right away on the calling thread, before the runnable above has opened the page.
		AnalyticsUtil.getInstance().sendClick("トップ", "にゃんぷーシリーズ");
	}
	
	
	// ゲーム終了時リザルト表示
	/// <summary>
	/// ゲーム終了時リザルト表示
	/// </summary>
	public static void showResultAd()
	{
		// A one-shot Timer delays the ad by 500 ms; the activity is read when the timer fires, not
		// when this method is called.
		final Timer tm = new Timer();
    	tm.schedule(new TimerTask() {
            @Override
            public void run() {
            	// The schedule is already one-shot; cancelling lets the Timer's own background
            	// thread end after this single run.
            	tm.cancel();
    			Activity activity = UnityPlayer.currentActivity;
    			activity.runOnUiThread(new Runnable() {
    		    	@Override
    				public void run() {
    		    		ResultAd.getInstance().showAd(activity);
    		    	}
                });
            }
    	}, 500);
	}
	
	
	// ムービー広告表示
	/// <summary>
	/// ムービー広告表示
	/// </summary>
	public static void showMovieAd()
	{
		final Activity activity = UnityPlayer.currentActivity;
	    activity.runOnUiThread(new Runnable() {
	    	@Override
	    	public void run() {
	    		// Playback is started on the UI thread; whether an ad is ready is left to
	    		// VideoADUtil (compare the isLoadCompleted check in showGameClearView).
	    		VideoADUtil.getInstance().playMovieAD(activity);
	    	}
	    });
	}
	
	
	// ゲームクリア
	/// <summary>
	/// ゲームクリア
	/// </summary>
	public static void showGameClearView(final String stageNo,  final String stageType, final String mode, final String image)
	{	
	    final Activity unityActivity = UnityPlayer.currentActivity;
		unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
        		// Parsed inside the UI runnable, so a non-numeric stageNo throws
        		// NumberFormatException there and no view is added.
        		int no = Integer.parseInt(stageNo);
        		
        		LayoutInflater inflater = unityActivity.getLayoutInflater();
    	    	View view = inflater.inflate(R.layout.view_game_clear, null);
    	    	// The fixed id is what hideGameClearView looks up; findViewById returns the first
    	    	// match, so one hide call removes one overlay.
    	    	view.setId(R.id.gameclear_view_id);
    	    	
	    		// シェアボタンイベント設定
    	    	View button = view.findViewById(R.id.button_facebook);
    	    	button.setOnClickListener(new View.OnClickListener() {
    				@Override
    				public void onClick(View v) {
    					// The Facebook result is ignored and the click is logged either way.
    					SNSUtils.postFacebook(unityActivity, unityActivity.getString(R.string.share_url));
    					AnalyticsUtil.getInstance().sendClick("ゲームクリア", "Facebook");
    				}
    			});
    	    	button = view.findViewById(R.id.button_twitter);
    	    	button.setOnClickListener(new View.OnClickListener() {
    				@Override
    				public void onClick(View v) {
						// 投稿メッセージの作成
						int modeArrayIndex = Integer.parseInt(mode);
						// mode is an index into the game_mode string array, parsed at click time;
						// for example "0" picks the first mode name, and an index past the array's
						// end throws.
						String gameMode = unityActivity.getResources().getStringArray(R.array.game_mode)[modeArrayIndex];
    					// The listener is null, so a failed post gives no toast here, unlike
    					// shareTwitter.
    					NativePlugin.shareTwitterWithImage(unityActivity.getString(R.string.gameclear_share_message, gameMode, no), unityActivity.getString(R.string.share_url), image, null);
    					AnalyticsUtil.getInstance().sendClick("ゲームクリア", "Twitter");
    				}
    			});
    	    	
    	    	// スキップボタンイベント設定
    	    	button = view.findViewById(R.id.button_next);
    	    	// Stage 100 is treated as the last stage: there is no next button, and the
    	    	// congratulation image is shown.
    	    	if(no == 100) {
    	    		// 最終ステージの場合、「次へ」ボタンを非表示にし、おめでとう画像を表示する
    	    		button.setVisibility(View.GONE);
    	    		view.findViewById(R.id.image_congratulation).setVisibility(View.VISIBLE);
    	    	}
    	    	else if(stageType.equals("Movie") && VideoADUtil.getInstance().isLoadCompleted()) { // ムービー広告読み込み済みならムービー広告付きで次へ進む
    	    		((ImageButton)button).setImageResource(R.drawable.movie);
    	    		// The movie path needs both stageType "Movie" and a loaded video ad; if either
    	    		// is missing, the plain GameClearNext handler below is used.
    	    		button.setOnClickListener(new View.OnClickListener() {
    	        		@Override
    	        		public void onClick(View v) {
    	        			UnityPlayer.UnitySendMessage("NativeCallback", "GameClearNextWithMovie", "");
    	        		}
    	        	});
    	    	}
    			else {
	    	    	button.setOnClickListener(new View.OnClickListener() {
	        			@Override
	        			public void onClick(View v) {
	        				UnityPlayer.UnitySendMessage("NativeCallback", "GameClearNext", "");
	        			}
	        		});
    			}
    	    	
    	    	// ホームボタンイベント設定
    	    	button = view.findViewById(R.id.button_home);
    	    	button.setOnClickListener(new View.OnClickListener() {
        			@Override
        			public void onClick(View v) {
        				UnityPlayer.UnitySendMessage("NativeCallback", "GameClearHome", "");
        			}
        		});

    	    	// キャンペーンボタン設定
    	    	button = view.findViewById(R.id.button_campaign);
    	    	// compareTo returning 0 is a plain string equality test: only "Campaign" keeps the
    	    	// button.
    	    	if(stageType.compareTo("Campaign") == 0) {
       	    		button.setOnClickListener(new View.OnClickListener() {
           			@Override
           			public void onClick(View v) {
           				// Already on the UI thread here, which requestCampaign needs because it
           				// creates a ProgressDialog.
           				requestCampaign(unityActivity);
           			}
           		});
    	    	}
    	    	else {
    	    		button.setVisibility(View.GONE);
    	    	}
    	    	
    	    	// ゲームクリアバナー広告表示 
    	    	LinearLayout adLayout = (LinearLayout )view.findViewById(R.id.gameclear_ad_layout);
    	    	// The banner is put into the layout before the view is attached; hideGameClearView
    	    	// closes it through the same layout.
    	    	GameClearAd.getInstance().showAd(adLayout);

    			// Added on top of the Unity content as a full-screen overlay; FILL_PARENT is the
    			// older name for MATCH_PARENT.
    			unityActivity.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            }
        });
		
	    // The screen event is logged at call time, before the runnable has built the view.
	    AnalyticsUtil.getInstance().sendScreen("ゲームクリア");
	}
	
	
	// ゲームクリア画面終了
	/// <summary>
	/// ゲームクリア画面終了 
	/// </summary>
	public static void hideGameClearView()
	{	
	    final Activity unityActivity = UnityPlayer.currentActivity;
		unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	// Null when no clear view is shown, so extra hide calls do nothing.
            	View  gameClearView = unityActivity.findViewById(R.id.gameclear_view_id);
    	    	if(gameClearView != null) {
    	    		// ゲームクリアバナー広告の後始末を行う
    		    	LinearLayout adLayout = (LinearLayout )gameClearView.findViewById(R.id.gameclear_ad_layout);
    		    	// The ad is closed before the view leaves the tree, while its layout can still
    		    	// be reached.
    		    	GameClearAd.getInstance().close(adLayout, unityActivity);
    		    	
    		    	((ViewGroup)gameClearView.getParent()).removeView(gameClearView); // ビューツリーから削除する
    	    	}
            }
        });
	}
	
	
	// Twitterシェア系
	/// <summary>
	/// Twitterにテキストと画像を投稿する
	/// </summary>
	/// <param name="message">投稿メッセージ</param>
	/// <param name="url">投稿URL</param>
	/// <param name="imageName">投稿する画像ファイル名(拡張子を除く)</param>
	public static void shareTwitter(final String message, final String url, final String imageName)
	{
		// The only feedback given is a toast on a false result; a successful post is silent.
		shareTwitterWithImage(message, url, imageName, new TwitterUtil.OnPostListener() {
			@Override
			public void onPost(boolean result) {
				if(!result) {
					Toast.makeText(UnityPlayer.currentActivity, "対応するアプリがインストールされていません", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		// Always logged under the "トップ" screen, whichever screen called it.
		AnalyticsUtil.getInstance().sendClick("トップ", "Twitter");
	}
	
	/// <summary>
	/// Twitterにテキストと画像を投稿する
	/// </summary>
	/// <param name="message">投稿メッセージ</param>
	/// <param name="url">投稿URL</param>
	/// <param name="imageName">投稿する画像ファイル名(拡張子を除く)</param>
	/// <param name="postListener">投稿終了コールバック</param>
	private static void shareTwitterWithImage(final String message, final String url, final String imageName, final TwitterUtil.OnPostListener postListener)
	{
	    final Activity unityActivity = UnityPlayer.currentActivity;	
	    unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
	    		// 0 means no image: it covers a null or empty name and also a name with no
	    		// matching drawable.
	    		int imageID = 0;
	    		if (!TextUtils.isEmpty(imageName)) {
        			// getIdentifier returns 0 when the package has no drawable of that name; the
        			// post then falls back to text only, as for an empty name.
        			imageID = unityActivity.getResources().getIdentifier(imageName, "drawable", unityActivity.getPackageName());
        		}
        		if (imageID == 0) {
        			// postTwitter returns its result at once, so the listener is called right here
        			// on the UI thread; on the image path, TwitterUtil decides when the listener
        			// is called.
        			boolean result = SNSUtils.postTwitter(unityActivity, message, url);
        			if (postListener != null) {
        				postListener.onPost(result);
        			}
        		}
        	    else {
             			// 画像付きTwitter投稿
             	        TwitterUtil util = new TwitterUtil(unityActivity, imageID, message, url, 
             	        		"お待ちください...", postListener);
             	        // postListener may be null, as some callers pass.
             	        util.post();
        	    }
            }
	    });
	}
	
	/**
	 * Builds the game over text from a mode index and a stage number; for example stageNo "12" and
	 * mode "0" format the first game_mode entry and 12 into gameover_share_message.
	 */
	private static String getShareMessageGameLose(final Activity activity, final String stageNo, final String mode )
	{	
		// 投稿メッセージの作成
		int modeArrayIndex = Integer.parseInt(mode);
		String gameMode = activity.getResources().getStringArray(R.array.game_mode)[modeArrayIndex];
		int no = Integer.parseInt(stageNo);
		return  activity.getString(R.string.gameover_share_message, gameMode , no);
	}
	
	/// <summary>
	/// ゲームオーバーをTwitterにシェアする
	/// </summary>
	/// <param name="stageNo">ステージ番号</param>
	/// <param name="mode">モード</param>
	public static void postTwitterGameLose(final String stageNo, final String mode, final String image)
	{
	    final Activity unityActivity = UnityPlayer.currentActivity;
	    // The message is built on the calling thread; only the post itself moves to the UI thread.
	    final String message = getShareMessageGameLose(unityActivity, stageNo, mode);
		shareTwitterWithImage(message, unityActivity.getString(R.string.share_url), image, null);
		
		AnalyticsUtil.getInstance().sendClick("ゲームオーバー", "Twitter");
	}
	
	// Facebookシェア系
	/// <summary>
	/// ゲームオーバーをFacebookにシェアする
	/// </summary>
	/// <param name="stageNo">ステージ番号</param>
	/// <param name="mode">モード</param>
	public static void postFacebookGameLose(final String stageNo, final String mode)
	{
	    final Activity unityActivity = UnityPlayer.currentActivity;
		getShareMessageGameLose(unityActivity, stageNo, mode);
		// Only the share URL goes to Facebook; no text is passed to postFacebook.
		SNSUtils.postFacebook(unityActivity, unityActivity.getString(R.string.share_url));
		
		AnalyticsUtil.getInstance().sendClick("ゲームオーバー", "Facebook");
	}
	
	
	// キャンペーン
	/// <summary>
	/// キャンペーン情報の要求
	/// </summary>
	static void requestCampaign(final Activity activity) {
    	// データ読み込み中ダイアログ
		if(progressDialog!=null) {
			// Any spinner left from an earlier request is dismissed first, so at most one is held.
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("処理中...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// Not cancelable, so it stays up until showCampaignDialog dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.show();
		
		// Unity is expected to reply by calling showCampaignDialog, the only place that dismisses
		// this spinner.
		UnityPlayer.UnitySendMessage("NativeCallback", "RequestGameClearCampaignData", "");
	}
	
	/// <summary>
	/// キャンペーンダイアログ表示
	/// </summary>
	/// <param name="campaignText">キャンペーン文言</param>
	/// <param name="applyText">応募文言</param>
	/// <param name="errorMessage">エラーメッセージ</param>
	public static void showCampaignDialog(final String campaignText, final String applyText, final String errorMessage)
	{
	    final Activity unityActivity = UnityPlayer.currentActivity;
		unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	// The spinner is dismissed before branching, so it closes on both the error path
            	// and the success path.
            	if(progressDialog!=null) {
        			progressDialog.dismiss();
        			progressDialog = null;
        		}
            	
            	// A non-empty errorMessage wins: the campaign text and apply text are then
            	// ignored.
            	if(errorMessage != null && errorMessage.length() > 0) {
            		new AlertDialog.Builder(unityActivity)
            			.setTitle("エラー")
            			.setMessage(errorMessage)
            			.setNeutralButton("閉じる", null)
                       	.create()
                       	.show();
            	}
            	else {
            		// キャンペーンダイアログ
            		final Dialog dialog = new Dialog(unityActivity);
            		LayoutInflater inflater = LayoutInflater.from(unityActivity);
            		View view = inflater.inflate(R.layout.view_campaign, null);
            		
            		// 閉じるボタン
            		final ImageButton closeButton = (ImageButton) view.findViewById(R.id.campaign_close_button);
                	closeButton.setOnClickListener(new View.OnClickListener() {
        				@Override
        				public void onClick(View v) {
        					dialog.dismiss();
        				}
        			});
                	// Tints the button while it is pressed and clears the tint on release or
                	// cancel; returning false lets the click listener still fire.
                	closeButton.setOnTouchListener(new View.OnTouchListener() {
        			    @Override
        			    public boolean onTouch(View v, MotionEvent event) {
        			        switch (event.getActionMasked()) {
        			          case MotionEvent.ACTION_DOWN:
        			        	  // MULTIPLY darkens the image by this color while the finger is
        			        	  // down.
        			        	  closeButton.setColorFilter(0xffcccccc, PorterDuff.Mode.MULTIPLY);
        			        	  break;
        			          case MotionEvent.ACTION_UP:
        			          case MotionEvent.ACTION_CANCEL:
        			        	  closeButton.setColorFilter(null);
        			        	  break;
        			        }
        			        return false;
        			    }
        			});
                	
                	// キャンペーンテキスト表示
                	TextView textView = (TextView)view.findViewById(R.id.campaign_textView);
                	textView.setText(campaignText);
                	
            		// 応募ボタン
                	ImageButton applyButton = (ImageButton) view.findViewById(R.id.campaign_apply_button);
                	// A null or empty applyText hides the apply button, so the campaign can be
                	// shown as text only.
                	if(TextUtils.isEmpty(applyText)) {
                		applyButton.setVisibility(View.GONE);
                	}
                	else {
                		applyButton.setVisibility(View.VISIBLE);
                		applyButton.setOnClickListener(new View.OnClickListener() {
            				@Override
            				public void onClick(View v) {
            					// The image name is fixed; if no drawable of that name exists,
            					// shareTwitterWithImage posts text only.
            					shareTwitterWithImage(applyText, unityActivity.getResources().getString(R.string.share_url), "share_campaign", null);
            				}
            			});
                	}

            		// requestWindowFeature must come before setContentView, or Android throws.
            		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // A transparent window background lets the layout's own shape show instead of
                    // the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            		dialog.setContentView(view);
            		// The dialog is not cancelable, so back or an outside tap will not close it;
            		// only the close button will.
            		dialog.setCancelable(false);
            		dialog.show();
            		
            		
            		// Logged only on the success path, after the dialog is shown.
            		AnalyticsUtil.getInstance().sendScreen("キャンペーン");
            	}
            }
        });
	}
	
	/// <summary>
	/// NEND広告インタースティシャル広告表示
	/// </summary>
	public static void showTopInterstitalAd()
	{
		// 広告の表示
    	final Timer tm = new Timer();
    	tm.schedule(new TimerTask() {
            @Override
            public void run() {
            	// Same one-shot 500 ms delay as showResultAd, with the activity read when the
            	// timer fires.
            	tm.cancel();
            	final Activity unityActivity = UnityPlayer.currentActivity;
                unityActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    	 NendAdInterstitial.showAd(unityActivity, 0); // nendスポットID
                    }
                });
            }
    	}, 500);
	}
}
