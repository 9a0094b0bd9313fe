/*
 * Checks SNSPlugin's posts and the result each one reports to Unity, and how SNSUtils joins text
 * and URL for the twitter.com share page.
 */
package jp.co.miririo.sns;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.midator.nekokaidan.lib.UnityTestBase;

import org.junit.Test;

public class SNSPluginTest extends UnityTestBase {

	@Test
	public void postsAndTellsUnityTheResult() {
		SNSPlugin.postTwitter("text", "https://example.com");
		assertEquals("text https://example.com", twitterShareText());

		shadowOf(activity.getApplication()).checkActivities(true); // no Facebook app
		SNSPlugin.postFacebook("text");

		// The Twitter post reports 0, and the Facebook post, which no app can handle, reports 3.
		assertEquals("MiririoSNSCallBack CompletePost 0", logs("Unity").get(0));
		assertEquals("MiririoSNSCallBack CompletePost 3", logs("Unity").get(1));
	}

	@Test
	public void twitterTextJoinsTextAndUrl() {
		// An empty URL adds no trailing space, a null text leaves the URL on its own, and an
		// ampersand comes back whole from the query.
		SNSUtils.postTwitter(activity, "text", "");
		assertEquals("text", twitterShareText());
		SNSUtils.postTwitter(activity, null, "https://example.com");
		assertEquals("https://example.com", twitterShareText());
		SNSUtils.postTwitter(activity, "a & b", "https://example.com");
		assertEquals("a & b https://example.com", twitterShareText());
	}
}
