/*
 * Shows a parking zone title built from intent extras, with the zone's pin drawn left of the text
 * when a drawable id is given. Without extras the layout is shown unchanged.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

/**
 * Details of the parking zone the car is in: city and zone name with the zone's colour pin,
 * passed as "x-city", "x-zone" and "x-zone-color" (a drawable id).
 */
public class InformActivity extends AppActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_carparkdetails);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String city = extras.getString("x-city");
			String zone = extras.getString("x-zone");
			// getInt returns 0 when the extra is missing, and 0 is treated below as no icon.
			int zoneColor = extras.getInt("x-zone-color");

			TextView zoneTitle = (TextView) findViewById(ViewIds.carpark_zone_title);
			// Without a city only the zone is shown; for example, city "A" with zone "B" gives "A
			// B".
			zoneTitle.setText(city != null ? city + " " + zone : zone);
			if (zoneColor != 0) {
				// Only the left drawable slot is set; 0 in the other slots leaves them empty.
				zoneTitle.setCompoundDrawablesWithIntrinsicBounds(zoneColor, 0, 0, 0);
			}
		}
	}
}
