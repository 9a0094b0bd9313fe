/*
 * Runs one plug-in call chosen by system properties and lets its timers and threads settle. It
 * then prints what the player would face: the open dialog and its views, each overlay in the
 * content view, the latest toast and every started intent. Logging goes to standard output, so
 * messages to Unity and ad logs appear too.
 */
package com.midator.nekokaidan.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays Unity's part for one call, as a game script's CallStatic would make it, e.g.
 * mvn -q test -Dtest=UnityHost -Dcall=showGameClearView -Dargs="12|Campaign|1|share_campaign"
 * (-Dclass=jp.co.miririo.sns.SNSPlugin for the SNS calls), then prints what the player would see.
 */
public class UnityHost extends UnityTestBase {

	@Test
	public void call() throws Exception {
		ShadowLog.stream = System.out;
		String className = System.getProperty("class", NativePlugin.class.getName());
		String call = System.getProperty("call", "showQuitDialog");
		String args = System.getProperty("args", "");
		// Splits on | with limit -1 so that trailing empty arguments are kept, for example "a|b|"
		// gives three values; an empty property gives none.
		Object[] values = args.isEmpty() ? new Object[0] : args.split("\\|", -1);
		for (Method method : Class.forName(className).getMethods()) {
			// Methods are matched by name and argument count only, so each overload with that
			// count is invoked with no receiver and with string arguments.
			if (method.getName().equals(call) && method.getParameterCount() == values.length) {
				System.out.println("Unity calls " + className + "." + call + "(" + args.replace('|', ',') + ")");
				method.invoke(null, values);
			}
		}
		// Lets the 500 ms timers and background threads finish.
		runUntil(() -> false);

		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			if (dialog instanceof AlertDialog) {
				System.out.println("Dialog: " + shadowOf((AlertDialog) dialog).getTitle() + " / " + shadowOf((AlertDialog) dialog).getMessage());
			} else if (dialog instanceof ProgressDialog) {
				System.out.println("Progress dialog");
			}
			print(dialog.getWindow().getDecorView(), "  ");
		}
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			System.out.println("Overlay:");
			print(content.getChildAt(i), "  ");
		}
		if (ShadowToast.getLatestToast() != null) {
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		}
		// Each call takes one started intent off Robolectric's list, so the loop prints them all
		// and then stops.
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
			System.out.println("Started: " + intent.toUri(0) + " " + intent.getExtras());
		}
	}

	private void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Names only ids from the app's own resource package, whose ids start with 0x7f (for
		// example 0x7f0a0012); framework ids and generated ids get no name.
		String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? " " + view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView && ((TextView) view).getText().length() > 0 ? " \"" + ((TextView) view).getText() + "\"" : "";
		// Invisible views return early together with their subtrees. Containers with neither an
		// app id nor text print no line, but their children still print at the same indent, so the
		// output is a flat list of leaves and named views.
		if (!id.isEmpty() || !text.isEmpty() || !(view instanceof ViewGroup)) {
			System.out.println(indent + view.getClass().getSimpleName() + id + text);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
