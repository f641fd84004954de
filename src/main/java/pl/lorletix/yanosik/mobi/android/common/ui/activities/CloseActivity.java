/*
 * Asks what to do when the app is closed and returns the answer as an activity result. The result
 * is RESULT_OK with EXTRA_NEXT_ACTION set to ACTION_NOTHING or ACTION_BACKGROUND, or
 * RESULT_CANCELED for a full close. A choice remembered by the traffic source pre-sets the
 * background result.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class CloseActivity extends AppActivity {

	public static String EXTRA_NEXT_ACTION = "next_action";

	public static int ACTION_NOTHING = 0;

	public static int ACTION_BACKGROUND = 3;

	private boolean rememberChoice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(Layouts.activity_close);

		CheckBox chk = (CheckBox) findViewById(ViewIds.close_auto_check_box);
		chk.setOnCheckedChangeListener(new RememberChoiceListener(this));
		// With no traffic source, rememberChoice stays false and no result is set here, so the
		// activity's default RESULT_CANCELED applies.
		if (AppRegistry.getTrafficSource() != null) {
			rememberChoice = AppRegistry.getTrafficSource().isCloseChoiceRemembered();
			if (rememberChoice) {
				// The result is set up front so that leaving without pressing a button still
				// reports background mode. The checkbox is hidden because the choice is already
				// remembered.
				setResult(RESULT_OK, new Intent().putExtra(EXTRA_NEXT_ACTION, ACTION_BACKGROUND));
				chk.setVisibility(View.INVISIBLE);
			} else {
				setResult(RESULT_CANCELED);
				chk.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		if (rememberChoice) {
			setResult(RESULT_OK, new Intent().putExtra(EXTRA_NEXT_ACTION, ACTION_BACKGROUND));
		} else {
			setResult(RESULT_CANCELED);
		}
	}

	public void onNothing(View v) {
		setResult(RESULT_OK, new Intent().putExtra(EXTRA_NEXT_ACTION, ACTION_NOTHING));
		finish();
	}

	public void onClose(View v) {
		setResult(RESULT_CANCELED);
		finish();
	}

	public void onBackgroundMode(View v) {
		setResult(RESULT_OK, new Intent().putExtra(EXTRA_NEXT_ACTION, ACTION_BACKGROUND));
		finish();
	}

}
