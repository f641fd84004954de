package pl.lorletix.yanosik.mobi.android.flotis;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import pl.lorletix.yanosik.mobi.android.flotis.ui.activities.AccountStartActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void aFirstStartAsksForTheAccount() {
		FlotisActivity activity = Robolectric.buildActivity(FlotisActivity.class).setup().get();
		Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(AccountStartActivity.class.getName(), next.getComponent().getClassName());
	}
}
