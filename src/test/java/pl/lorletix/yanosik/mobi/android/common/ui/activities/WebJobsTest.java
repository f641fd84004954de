/*
 * Robolectric tests of WebViewActivity's link handling. browse opens the screen on a url extra and
 * clears whatever setup started. tap calls the page's WebViewClient the way a tapped link would.
 * nextService finds the NaviService start among the application's started services. The first test
 * checks that a bare host gets an http scheme, that sms, call, mail and navi paths become the
 * matching intents, and that the close button finishes the screen. The second checks that plain
 * links are left to the page, and that unreadable or zero navigation points start no navigation.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviService;

/** The in-app browser and the link rules of its web view. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

	private static WebViewActivity browse(String url) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url);
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		// Idling runs the load posted during setup before the url is read. Clearing afterwards
		// leaves only the activities that a tap starts.
		ShadowLooper.idleMainLooper();
		shadowOf(web).clearNextStartedActivities();
		return web;
	}

	/** A tapped link, as the web view hands it to the page's client. */
	private static boolean tap(WebViewActivity web, String url) {
		WebViewClient client = shadowOf(web.webView).getWebViewClient();
		// true means the activity took the link itself; false lets the web view load it.
		return client.shouldOverrideUrlLoading(web.webView, url);
	}

	@Test
	public void browserLoadsThePageAndTurnsLinksIntoIntents() {
		WebViewActivity web = browse("example.org");
		assertEquals("http://example.org", shadowOf(web.webView).getLastLoadedUrl());

		// The segment after /sms/ is the number and the next segment is the URL-decoded body, so
		// "Call%20me" becomes "Call me".
		assertTrue(tap(web, "http://example.org/sms/600100200/Call%20me"));
		Intent sms = shadowOf(web).getNextStartedActivity();
		assertEquals("sms:600100200", sms.getDataString());
		assertEquals("Call me", sms.getStringExtra("sms_body"));

		assertTrue(tap(web, "http://example.org/call/600100200"));
		Intent call = shadowOf(web).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:600100200", call.getDataString());

		assertTrue(tap(web, "http://example.org/mail/office%40example.org/Hello/Body%20text"));
		Intent mail = shadowOf(web).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] {"office@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		assertTrue(tap(web, "http://example.org/navi/52.2297/21.0122"));
		// Navigation is started as a service, not an activity, so it is read from the
		// application's started services.
		Intent navi = nextService();
		assertEquals(NaviService.class.getName(), navi.getComponent().getClassName());
		assertEquals(52.2297, navi.getDoubleExtra("lat", 0), 1e-9);
		assertEquals(21.0122, navi.getDoubleExtra("lon", 0), 1e-9);

		web.findViewById(R.id.webView_closeButton).performClick();
		assertTrue(web.isFinishing());
	}

	@Test
	public void linkRules_plainLinksStayInThePage_andBadNaviPointsGoNowhere() {
		WebViewActivity web = browse("https://example.org/start");
		assertEquals("https://example.org/start", shadowOf(web.webView).getLastLoadedUrl());
		assertFalse(tap(web, "http://example.org/other"));
		assertNull(shadowOf(web).getNextStartedActivity());

		// A latitude that does not parse returns false, which leaves the link to the web view. 0/0
		// parses and is consumed, yet no NaviService start follows.
		assertFalse("an unreadable point is not handled", tap(web, "http://example.org/navi/north/21.0"));
		assertTrue(tap(web, "http://example.org/navi/0/0"));
		assertNull("no navigation to 0,0", nextService());
	}

	private static Intent nextService() {
		ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
		// Drains the started-service queue until a NaviService start turns up, dropping other
		// starts on the way. It returns null when the queue runs out.
		for (Intent i = app.getNextStartedService(); i != null; i = app.getNextStartedService()) {
			if (i.getComponent().getClassName().equals(NaviService.class.getName())) {
				return i;
			}
		}
		return null;
	}
}
