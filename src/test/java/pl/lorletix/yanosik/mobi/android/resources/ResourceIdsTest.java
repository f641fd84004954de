/*
 * Checks that the app's constant holders StringResources, Layouts and Sounds hold the ids of the
 * resources they name. It reads a string's text and resource entry names, compares ids with the
 * library's R fields, and inflates one of the layouts.
 */
package pl.lorletix.yanosik.mobi.android.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

	@Test
	public void theAppsOwnConstantsNameTheAppsResources() {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals("Cancel", app.getString(StringResources.cancel));
		assertEquals("yes", app.getResources().getResourceEntryName(StringResources.yes));
		// The ids themselves must be equal here, not just the texts they lead to.
		assertEquals(pl.lorletix.yanosik.mobi.android.R.string.close, StringResources.close);
		assertEquals(pl.lorletix.yanosik.mobi.android.R.layout.activity_about, Layouts.activity_about);
		assertEquals("d200", app.getResources().getResourceEntryName(Sounds.d200));
		View about = LayoutInflater.from(app).inflate(Layouts.activity_about, null);
		assertNotNull(about);
	}
}
