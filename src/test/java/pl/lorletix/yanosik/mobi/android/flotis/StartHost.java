/*
 * Runs the app as a standalone host for inspection rather than as an assertion test. A local
 * replacement server is started, and its addresses are published through system properties before
 * the app registry is set up. The launcher activity is then brought to resumed. Depending on
 * start.code, the test either activates a fleet account and returns success to the main screen, or
 * builds whichever screen startup asked for. That screen's visible texts go to standard output,
 * and its decor view is rendered to a PNG file.
 */
package pl.lorletix.yanosik.mobi.android.flotis;

import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistrySetter;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountService;
import server.ReplacementServer;

/**
 * Starts the app in Robolectric as its host (README, "Start"): the replacement server, FlotisApp
 * from the manifest, the manifest's launcher activity driven to resumed. With a fleet code
 * (-Dstart.code, default DEMO1 of company -Dstart.company, default Demo) the app is activated
 * through the server first and the main screen is shown; with -Dstart.code= the first screen of
 * the startup checks. Prints the screen's visible texts and saves it as a PNG (-Dstart.png).
 * Runs only with -Dstart.host=true.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHost {

	/**
	 * Shared by the class hooks and the test; it stays null when the assumption skips the class,
	 * which is why the stop hook checks it.
	 */
	static ReplacementServer server;

	@BeforeClass
	public static void startServer() throws IOException {
		// Without the property, the assumption fails and JUnit skips the whole class instead of
		// failing it.
		assumeTrue("run with -Dstart.host=true", Boolean.getBoolean("start.host"));
		server = new ReplacementServer();
		// The default port 0 lets the server pick a free port; the port it returns is the one the
		// app is pointed at.
		int port = server.start(Integer.getInteger("start.port", 0));
		System.setProperty("flotis.server", "127.0.0.1:" + port);
		System.setProperty("sntp.port", Integer.toString(server.sntpPort()));
		new AppRegistrySetter().setServerUrls(null);
		System.out.println("Replacement server on 127.0.0.1:" + port);
	}

	@AfterClass
	public static void stopServer() {
		if (server != null)
			server.stop();
	}

	@After
	public void endServices() {
		// Reuses AppStartTest's teardown, so services bound during the run are ended afterwards.
		new AppStartTest().endServices();
	}

	@Test
	public void showTheLaunchScreen() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The launcher is looked up from the manifest rather than named, so the host follows
		// whichever activity the manifest declares.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		System.out.println("Application " + app.getClass().getName() + ", launcher " + launch.getComponent().getClassName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		ActivityController<? extends Activity> root = Robolectric.buildActivity(launcher, launch).setup();
		Activity shown = root.get();

		String code = System.getProperty("start.code", "DEMO1");
		// A non-null intent means the launcher first asked for another screen (the startup
		// checks); null means it showed its own content directly.
		Intent asked = Shadows.shadowOf(shown).getNextStartedActivity();
		// An empty start.code skips activation and falls to building the screen that was asked
		// for.
		if (asked != null && !code.isEmpty()) {
			// Activation as the account screen does it: its service sends the code to the server.
			String company = System.getProperty("start.company", "Demo");
			server.backend().addAccount(code, company);
			AppStartTest.bind(NetworkService.class);
			AppStartTest.bind(AccountService.class).updateActivationCode(code);
			AppStartTest.await(() -> ActivationState.getInstance().isActivated());
			System.out.println("Activated: id " + ActivationState.getInstance().getActivationId() + ", fleet code " + code);
			PreferenceStore.putBoolean(PreferenceKey.APP_AUTO_RUN, true);
			PreferenceStore.putBoolean(PreferenceKey.APP_DRIVE_DETECT, true);
			AppStartTest.bindMainScreenServices();
			// Answering the pending request with RESULT_OK lets the main screen continue past its
			// checks and show the company.
			AppStartTest.returnTo(root, asked, Activity.RESULT_OK, null);
			AppStartTest.showsTheCompany((FlotisActivity) shown, company);
		} else if (asked != null) {
			// Without activation, the asked screen itself is built, and it becomes the one printed
			// and saved.
			shown = Robolectric.buildActivity(Class.forName(asked.getComponent().getClassName()).asSubclass(Activity.class), asked)
					.setup().get();
		}

		System.out.println("Screen: " + shown.getClass().getName());
		View decor = shown.getWindow().getDecorView();
		printTexts(decor);
		File png = new File(System.getProperty("start.png", "target/start-screen.png")).getAbsoluteFile();
		save(decor, 480, 800, png);
		System.out.println("Saved " + png);
	}

	/**
	 * Walks the tree depth first and returns at any view not shown, so hidden branches print
	 * nothing.
	 */
	static void printTexts(View view) {
		if (!view.isShown())
			return;
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			// An empty EditText prints its hint in brackets instead, so empty fields still show
			// what they ask for; a text that is still empty after this prints nothing.
			if (text.length() == 0 && view instanceof EditText)
				text = "[" + ((EditText) view).getHint() + "]";
			if (text != null && text.length() > 0)
				System.out.println("  " + text);
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}

	/**
	 * The view is measured and laid out at exactly width by height before drawing, so the picture
	 * does not depend on the window's own size; 480 by 800 gives a 480x800 ARGB_8888 bitmap at
	 * four bytes a pixel.
	 */
	static void save(View view, int width, int height, File file) throws IOException {
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// Creates missing parent directories, so the default target/start-screen.png can be
		// written when target does not yet exist.
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
