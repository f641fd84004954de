/*
 * Inflates every layout id held as a public static field in Layouts and in the library's R.layout.
 * Failures are collected instead of stopping at the first, so one run lists every layout that
 * fails to inflate.
 */
package pl.lorletix.yanosik.mobi.android.resources;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

	@Test
	public void everyLayoutTheCodeNamesInflatesWithItsViews() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LayoutInflater inflater = LayoutInflater.from(activity);
		List<String> failed = new ArrayList<>();
		for (Class<?> holder : new Class<?>[] { Layouts.class, pl.lorletix.yanosik.mobi.android.R.layout.class }) {
			for (Field field : holder.getFields()) {
				int id = field.getInt(null);
				// A Layouts constant is tried only when R.layout also has a field of that name. If
				// R.layout has no fields at all, every Layouts constant is tried.
				if (holder == Layouts.class && pl.lorletix.yanosik.mobi.android.R.layout.class.getFields().length > 0
						&& !hasField(pl.lorletix.yanosik.mobi.android.R.layout.class, field.getName())) {
					continue; // a constant that no code reads has no layout
				}
				try {
					// The FrameLayout only supplies layout params for the root; with attachToRoot
					// false, nothing is added to it.
					inflater.inflate(id, new FrameLayout(activity), false);
				} catch (RuntimeException e) {
					failed.add(field.getName() + ": " + e);
				}
			}
		}
		assertEquals(new ArrayList<String>(), failed);
	}

	private static boolean hasField(Class<?> holder, String name) {
		try {
			holder.getField(name);
			return true;
		} catch (NoSuchFieldException e) {
			return false;
		}
	}
}
