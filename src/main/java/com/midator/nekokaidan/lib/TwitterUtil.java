/*
 * Posts an image resource with text to the Twitter app. post shows a progress dialog and writes
 * the image as a PNG on a worker thread. Back on the UI thread it closes the dialog, sends an
 * ACTION_SEND intent and reports success to the listener. All inputs are fixed at construction, so
 * one object describes one post.
 */
package com.midator.nekokaidan.lib;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// Twitterアプリへ画像付きで投稿するクラス
public class TwitterUtil {
	/// 投稿終了コールバック
	public interface OnPostListener {
		void onPost(boolean result);
	}

	private final Activity activity;
	private final int imageID;
	private final String message;
	private final String url;
	private final String progressMessage;
	private final OnPostListener listener;

	public TwitterUtil(Activity activity, int imageID, String message, String url, String progressMessage, OnPostListener listener) {
		this.activity = activity;
		this.imageID = imageID;
		this.message = message;
		this.url = url;
		this.progressMessage = progressMessage;
		this.listener = listener;
	}

	public void post() {
		final ProgressDialog progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(progressMessage);
		progressDialog.show();

		// 画像の書き出しはバックグラウンドで行い、投稿はUIスレッドに戻って行う
		new Thread(new Runnable() {
			@Override
			public void run() {
				final File file = writeImage();
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						progressDialog.dismiss();
						// The intent is skipped when no file came back, so the listener gets false
						// either for a failed write or for a missing Twitter app.
						boolean result = file != null && startTwitter(file);
						if (listener != null) {
							listener.onPost(result);
						}
					}
				});
			}
		}).start();
	}

	/// 画像をPNGとして外部キャッシュに書き出す(失敗時はnull)
	private File writeImage() {
		Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), imageID);
		// The file is named by resource id, so posting the same image again overwrites one file;
		// for example, id 42 always writes share_42.png.
		File file = new File(activity.getExternalCacheDir(), "share_" + imageID + ".png");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// Returns the file only if the resource decoded and compression succeeded; PNG is
			// lossless, so the quality value 100 has no effect.
			return bitmap != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file : null;
		} catch (IOException e) {
			return null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	private boolean startTwitter(File file) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setPackage("com.twitter.android");
		intent.setType("image/png");
		intent.putExtra(Intent.EXTRA_TEXT, message + " " + url);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		try {
			activity.startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}
}
