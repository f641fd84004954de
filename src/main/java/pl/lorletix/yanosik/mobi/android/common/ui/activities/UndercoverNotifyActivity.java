/*
 * Shows a dimmed list of car brands for the region of the best known location, one button per
 * brand, followed by a cancel button. In landscape the brands split between two columns; in
 * portrait they stack in one list. Every button shares clickListener. Brand buttons carry their
 * CarModel as a tag; the cancel button has none. onCreate also keeps a notification position from
 * the "GPS" extra or the last location, and starts a CloseCountdown that onDestroy stops.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.CarModel;
import pl.lorletix.yanosik.mobi.android.common.services.poi.RegionBrandProvider;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class UndercoverNotifyActivity extends AppActivity {
	private CloseCountdown autoCloser;
	
	View.OnClickListener clickListener;
	private LinearLayout listLayout;
	private LinearLayout column1;
	private LinearLayout column2;
	/**
	 * Used as a flag: 1 in landscape, 0 otherwise.
	 */
	private int twoColumns;
	
	GpsPosition notifyLocation;
	
	public UndercoverNotifyActivity() {
		super();
		
		this.clickListener = new UndercoverNotifyClickListener(this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_undercover_notify);
		// dimAmount 0.75 sets how dark the content behind this window gets; FLAG_DIM_BEHIND
		// enables the dimming.
		getWindow().getAttributes().dimAmount = 0.75f;
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		// The column views are looked up only in landscape and stay null in portrait, where
		// populateItems does not touch them.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			column1 = (LinearLayout) findViewById(ViewIds.itemsCol1);
			column2 = (LinearLayout) findViewById(ViewIds.itemsCol2);
			twoColumns = 1;
		} else {
			twoColumns = 0;
		}
		
		if(getIntent() != null && getIntent().getExtras() != null)
		{
			// The "GPS" extra is cast to GpsPosition; the brand lookup below uses getBestLocation,
			// not notifyLocation.
			notifyLocation = (GpsPosition) getIntent().getExtras().get("GPS");
			Logger.logInfo("UndercoverActivity extra notifyLocation " + notifyLocation);
		}
		else {
			notifyLocation = new GpsPosition(LocationServiceControl.lastLocation);
			Logger.logInfo("UndercoverActivity notifyLocation " + notifyLocation);
		}
		
		autoCloser = new CloseCountdown(this, 10);
		listLayout = (LinearLayout)findViewById(ViewIds.undercoverNotifyLayout);
		
		RegionBrandProvider regionService = new RegionBrandProvider();
		List<CarModel> userBrands = regionService.getBrandsForCoordinates(new Coordinates(LocationServiceControl.getBestLocation()));
		
		// With no brand list only the cancel button is added.
		if(userBrands != null)
		{
			populateItems(userBrands);
		}
		addCloseButton(this.getString(StringResources.cancel));
	}

	private void populateItems(List<CarModel> brandList)
	{
		// Rounded up so the first column takes the extra item, e.g. 5 brands split 3 and 2.
		int half = (int) Math.ceil(brandList.size() / 2f);
		Logger.logError("Items per col: " + half);
		try {
			if(twoColumns == 0)
			{
				for(CarModel model : brandList) {
					addItemView(model, listLayout);
				}
			} else {
				for(int i=0; i<brandList.size(); i++) {
					if(i < half) {
						addItemView(brandList.get(i), column1);
					} else {
						addItemView(brandList.get(i), column2);
					}
				}
				// For an odd count, column2 gets an empty weight-1 spacer, so both columns hold
				// the same number of weighted rows, e.g. 3 against 2 plus spacer.
				if(brandList.size() % 2 != 0) {
					View v = new View(this);
					v.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1));
					column2.addView(v);
				}
			}
		} catch(Exception e) {
			Logger.logException(e);
		}
	}
	
	/**
	 * Each row is inflated without a parent and given weight 1, so rows share the column height
	 * evenly; the tag lets clickListener tell which brand was chosen.
	 */
	private void addItemView(CarModel model, LinearLayout layout) {
		LayoutInflater layoutinflater = (LayoutInflater)this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutinflater.inflate(Layouts.undercover_notify_item, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1));

		Button item = (Button) view.findViewById(ViewIds.undercoverItemName);
		item.setText(model.getLabel());
		item.setTag(model);
		item.setOnClickListener(clickListener);

		layout.addView(view);
	}
	
	/**
	 * Built like a brand row but with no tag, so clickListener sees a null tag for cancel; it
	 * always goes into listLayout.
	 */
	private void addCloseButton(String message) {
		LayoutInflater layoutinflater = (LayoutInflater)this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutinflater.inflate(Layouts.undercover_notify_close, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1));

		Button item = (Button) view.findViewById(ViewIds.undercoverItemName);
		item.setText(message);
		item.setOnClickListener(clickListener);

		listLayout.addView(view);
	}
	
	@Override
	protected void onDestroy() {
		// Stopped before the superclass teardown so no countdown outlives the activity.
		autoCloser.stop();
		super.onDestroy();
	}
}
