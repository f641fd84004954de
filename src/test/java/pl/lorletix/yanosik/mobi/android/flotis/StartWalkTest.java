/*
 * Walks the start path by simulated taps and checks each screen's layout along the way. touch
 * finds a view's centre in window coordinates and dispatches a down and an up event through the
 * decor view, so the tap reaches the target only if nothing above it takes it. usable walks the
 * view tree and records controls that have no size, or that lie outside the window without a
 * scrolling ancestor. The test chains screens by taking each started intent from the shadow
 * activity, building that activity and returning results through AppStartTest helpers, which also
 * own the server and the bound services.
 */
package pl.lorletix.yanosik.mobi.android.flotis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapService;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.AutorunPromptActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.AppPreferenceActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.MessagesActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.PreferencesActivity;
import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountService;
import pl.lorletix.yanosik.mobi.android.flotis.ui.activities.AccountStartActivity;

/**
 * The way in from the app's start by touch on a phone of 360 by 740 dp: sign-in, autorun prompt,
 * main screen, side menu and the screens it opens. Each screen's controls and texts must have a
 * size, lie on the screen (or in a scrolling view) and take the touch meant for them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartWalkTest {

	/**
	 * Instance helper for the per-test process reset and service teardown; the server is static
	 * and shared across the class.
	 */
	final AppStartTest app = new AppStartTest();

	@BeforeClass
	public static void startServer() throws Exception {
		AppStartTest.startServer();
	}

	@AfterClass
	public static void stopServer() {
		AppStartTest.stopServer();
	}

	@Before
	public void freshProcess() {
		app.freshProcess();
	}

	@After
	public void endServices() {
		app.endServices();
	}

	@Test
	public void everyScreenOnTheWayInIsUsableByTouch() {
		AppStartTest.server.backend().addAccount("WALK1", "Walk Transport");
		ActivityController<FlotisActivity> launch = Robolectric.buildActivity(FlotisActivity.class).setup();
		FlotisActivity main = launch.get();
		Intent asked = Shadows.shadowOf(main).getNextStartedActivity();
		// An app that is not activated must first send the user to the account sign-in screen.
		assertEquals(AccountStartActivity.class.getName(), asked.getComponent().getClassName());
		AppStartTest.bind(NetworkService.class);
		AppStartTest.bind(AccountService.class);
		AccountStartActivity account = Robolectric.buildActivity(AccountStartActivity.class, asked).setup().get();
		usable(account);
		// The field is tapped first to prove it is reachable by touch; the code is then set
		// directly rather than typed key by key.
		touch(account, account.findViewById(R.id.accountStart_codeEdit));
		((TextView) account.findViewById(R.id.accountStart_codeEdit)).setText("WALK1");
		touch(account, account.findViewById(R.id.accountStart_sendButton));
		// Sending the code finishes the account screen once activation succeeds; await waits for
		// that.
		AppStartTest.await(account::isFinishing);

		AppStartTest.bindMainScreenServices();
		// Hands the account screen's result back to the main screen, which then asks for the
		// autorun prompt.
		AppStartTest.returnTo(launch, asked, account);
		Intent autorun = Shadows.shadowOf(main).getNextStartedActivity();
		AutorunPromptActivity prompt = Robolectric.buildActivity(AutorunPromptActivity.class, autorun).setup().get();
		usable(prompt);
		touch(prompt, prompt.findViewById(R.id.autorun_okButton));
		assertTrue(prompt.isFinishing());
		AppStartTest.returnTo(launch, autorun, prompt);
		while (Shadows.shadowOf(main).getNextStartedActivity() != null)
			; // the startup checks are done; what they asked for on the way is past

		AppStartTest.showsTheCompany(main, "Walk Transport");
		usable(main);
		touch(main, main.findViewById(R.id.menu_appTitle));
		ExpandableListView menu = main.findViewById(R.id.settings_list);
		assertTrue(menu.isShown());
		// The settings entry may sit under a collapsed application group, so the group is tapped
		// open only when the entry is not yet found.
		if (withText(menu, main.getString(R.string.menu_settings)) == null)
			touch(main, withText(menu, main.getString(R.string.menu_application)));
		usable(main, menu); // the content slides aside under the open menu
		touch(main, withText(menu, main.getString(R.string.menu_settings)));
		Intent settings = Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals(PreferencesActivity.class.getName(), settings.getComponent().getClassName());
		PreferencesActivity preferences = Robolectric.buildActivity(PreferencesActivity.class, settings).setup().get();
		usable(preferences);
		// The preferences entry is found by its text anywhere in the window rather than by id.
		touch(preferences, withText(preferences.getWindow().getDecorView(), main.getString(R.string.preferences_app)));
		Intent appSettings = Shadows.shadowOf(preferences).getNextStartedActivity();
		assertEquals(AppPreferenceActivity.class.getName(), appSettings.getComponent().getClassName());
		AppPreferenceActivity appPreferences = Robolectric.buildActivity(AppPreferenceActivity.class, appSettings).setup().get();
		usable(appPreferences);
		View gpsReset = appPreferences.findViewById(R.id.preferences_app_gps_reset_button); // at the form's end
		touch(appPreferences, gpsReset);
		assertFalse(gpsReset.isEnabled()); // the reset ran

		touch(main, main.findViewById(R.id.menu_appTitle)); // the menu slides away
		touch(main, withText(main.getWindow().getDecorView(), main.getString(R.string.menu_messages)));
		Intent messages = Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals(MessagesActivity.class.getName(), messages.getComponent().getClassName());
		usable(Robolectric.buildActivity(MessagesActivity.class, messages).setup().get());

		// The map service is bound before the map entry is tapped, so the map activity built below
		// can connect to it.
		AppStartTest.bind(MapService.class);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the map's storage
		touch(main, withText(main.getWindow().getDecorView(), main.getString(R.string.preferences_map)));
		Intent map = Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals(FlotisMapActivity.class.getName(), map.getComponent().getClassName());
		usable(Robolectric.buildActivity(FlotisMapActivity.class, map).setup().get());
	}

	/** Every control and text shown has a size and lies on the screen, or in a view that scrolls it there. */
	static void usable(Activity screen) {
		usable(screen, screen.getWindow().getDecorView());
	}

	static void usable(Activity screen, View part) {
		// Idles the main looper first, so pending layout and posted work have run before sizes and
		// positions are read.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		View root = screen.getWindow().getDecorView();
		List<String> faults = new ArrayList<>();
		// The whole window's decor view sets the bounds, while part limits which subtree is
		// checked; passing the menu checks only it while the content lies aside.
		check(root, part, false, faults);
		assertTrue(screen.getClass().getSimpleName() + ": " + faults, faults.isEmpty());
	}

	/**
	 * Depth first; a view that is not VISIBLE is skipped together with its children. A view counts
	 * as a control when it is clickable and enabled, or is a TextView with non-empty text. A
	 * control fails if its width or height is zero. Otherwise, outside a scroller, it fails if any
	 * edge passes the root: a control 100 px wide at x 300 in a 360 px root ends at 400 and is
	 * reported off the screen.
	 */
	private static void check(View root, View view, boolean scrolls, List<String> faults) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		boolean control = view.isClickable() && view.isEnabled()
				|| view instanceof TextView && ((TextView) view).getText().length() > 0;
		if (control) {
			int[] at = new int[2];
			view.getLocationInWindow(at);
			// Views with an id are named by their resource entry, others by class, so the failure
			// message points into the layout.
			String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName()
					: view.getResources().getResourceEntryName(view.getId());
			if (view.getWidth() == 0 || view.getHeight() == 0)
				faults.add(name + " is " + view.getWidth() + "x" + view.getHeight() + " px");
			else if (!scrolls && (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > root.getWidth()
					|| at[1] + view.getHeight() > root.getHeight()))
				faults.add(name + " lies off the screen at " + at[0] + "," + at[1]);
		}
		if (view instanceof ViewGroup) {
			// Once inside a ScrollView, HorizontalScrollView or list, every descendant is exempt
			// from the bounds test, because scrolling can bring it on screen; the size test still
			// applies.
			boolean inner = scrolls || view instanceof ScrollView || view instanceof HorizontalScrollView
					|| view instanceof AbsListView;
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				check(root, ((ViewGroup) view).getChildAt(i), inner, faults);
		}
	}

	/** A finger on the middle of the view, through the window, as the user's touch arrives. */
	static void touch(Activity screen, View target) {
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		// Asks the target's ancestors to scroll all of it into view immediately rather than
		// animated, then idles so the new scroll position is laid out before the location is read.
		target.requestRectangleOnScreen(new android.graphics.Rect(0, 0, target.getWidth(), target.getHeight()), true);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		View root = screen.getWindow().getDecorView();
		int[] at = new int[2];
		target.getLocationInWindow(at);
		// Centre of the target in window coordinates: a view at 20,100 sized 200x48 is touched at
		// 120,124.
		float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
		// Only zero size and a centre beyond the window's right or bottom edge fail here; a scroll
		// that could not bring the view into range shows up as one of these.
		assertTrue("touch on " + target + " at " + x + "," + y + " misses the screen",
				target.getWidth() > 0 && target.getHeight() > 0 && x < root.getWidth() && y < root.getHeight());
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		// Sent through the decor view rather than straight to the target, so any view that covers
		// the target would take the touch and the expected effect would not follow.
		root.dispatchTouchEvent(down);
		// The up event comes 80 ms after the down, a short tap rather than a long press.
		MotionEvent up = MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0);
		root.dispatchTouchEvent(up);
		// Both events are taken from MotionEvent's pool and handed back after dispatch.
		down.recycle();
		up.recycle();
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); // a list's tap lands after its press time
	}

	/**
	 * Delegates to the navigation test rig's search for a view under root that shows the given
	 * text.
	 */
	static View withText(View root, String text) {
		return pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviTestRig.withText(root, text);
	}
}
