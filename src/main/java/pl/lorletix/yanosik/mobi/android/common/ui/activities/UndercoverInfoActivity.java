/*
 * Shows a short notice from the "na_exa" text, the "dr_exa" arrow direction and the "die_exa"
 * distance in metres. A Timer runs FinishTask after five seconds, and the close button gets its
 * own listener. Any exception during setup is logged.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import java.util.Timer;

import pl.lorletix.yanosik.mobi.android.common.ui.views.Arrow;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class UndercoverInfoActivity extends AppActivity {
	Timer timer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_undercover_info);
		
		try {
			// Without extras the views keep their layout defaults, but the timer and close button
			// are still set up.
			if(getIntent() != null && getIntent().getExtras() != null) {
				Bundle extras = getIntent().getExtras();
				String na_exa = extras.getString("na_exa");
				// getInt returns 0 for a missing key, so a missing distance shows as "0 m".
				int die_exa = extras.getInt("die_exa");
				int dr_exa = extras.getInt("dr_exa");
				
				((TextView)findViewById(ViewIds.undercover_infoType)).setText(na_exa);
				((Arrow)findViewById(ViewIds.undercover_infoArrow)).setDirection(dr_exa);
				
				((TextView)findViewById(ViewIds.undercover_infoDistance)).setText(die_exa + " m");
			}
			// Timer runs FinishTask on its own background thread 5000 ms after scheduling.
			timer = new Timer();
			timer.schedule(new FinishTask(this), 5000);
			
			((Button)findViewById(ViewIds.undercover_button_close)).setOnClickListener(new UndercoverInfoCloseListener(this));
		} catch (Exception e) {
			// A failure, such as a missing or mistyped view, is only logged and the activity stays
			// open.
			Logger.logException(e);
		}
	}
}
