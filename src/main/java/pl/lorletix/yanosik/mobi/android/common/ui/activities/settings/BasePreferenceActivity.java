/*
 * Base for the settings screens. It writes titles and an optional extra button into the custom
 * action bar, links check boxes to stored preferences or POI type switches, and adds slide
 * transitions when a screen is left or home is opened. Two shared listeners read the setting from
 * each box's tag, so the bind methods set the tag before they attach a listener. Subclasses hook
 * bindServices and unbindServices, which the base calls from logResume and logPause on every
 * resume and pause.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.common.LanguageManager;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiTypeSettings;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.AppActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.MenuEntry;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

/**
 * Bazowa klasa dla ekranów ustawień aplikacji.
 */
public abstract class BasePreferenceActivity extends AppActivity {

	/**
	 * One listener instance serves every POI type box and finds the type in that box's tag.
	 */
	private CompoundButton.OnCheckedChangeListener networkChangeListener = new NetworkCheckListener(
			this);
	/**
	 * Shared by every preference box; the PreferenceKey tag tells it which key to write.
	 */
	private CompoundButton.OnCheckedChangeListener preferenceChangeListener = new PreferenceCheckListener(
			this);

	/**
	 * Set by subclasses before super.onCreate for screens opened from the dashboard. Nothing in
	 * this class reads it.
	 */
	protected boolean homeEnabled;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// When a camera source is present and the language is saved, the screen is relaunched from
		// its own intent instead of simply restarting.
		if (AppRegistry.getCameraSource() != null
				&& LanguageManager.getInstance().isSaved()) {
			Intent intent = getIntent();
			// Transitions are suppressed both around finish and before the new start, so the
			// relaunch shows no animation.
			overridePendingTransition(0, 0);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			finish();

			overridePendingTransition(0, 0);
			startActivity(intent);
		}
	}

	/**
	 * Closes the screen and then plays the same return slide as the back key.
	 */
	public void onBackClick(View v) {
		finish();
		returnToMain();
	}

	@Override
	public void setTitle(int resId) {
		setTitle(getString(resId));
	}

	/**
	 * Writes to the action bar title view in the layout, not to the window title. A layout without
	 * that view leaves the title unchanged.
	 */
	@Override
	public void setTitle(CharSequence title) {
		TextView titleView = (TextView) findViewById(ViewIds.actionbar_title);
		if (titleView != null) {
			titleView.setText(title);
		}
	}
	
	/**
	 * Shows the action bar extra button with a resource icon. Nothing happens if the layout has no
	 * such button.
	 */
	public void setExtraButton( int iconResId, View.OnClickListener listener ) {
		ImageButton btn = (ImageButton) findViewById(ViewIds.actionbar_extraButton);
		if( btn != null ) {
			btn.setImageResource(iconResId);
			btn.setOnClickListener(listener);
			btn.setVisibility(View.VISIBLE);
		}
	}
	
	public void setExtraButtonIcon( Drawable icon, View.OnClickListener listener ) {
		ImageButton btn = (ImageButton) findViewById(ViewIds.actionbar_extraButton);

		if( btn != null ) {
			// 9dp converted to pixels and truncated: 13.5 becomes 13 px at density 1.5, and 18 px
			// at density 2.
			int padding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, getResources().getDisplayMetrics());
			btn.setAdjustViewBounds(true);
			btn.setPadding(padding, padding, padding, padding);
			btn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			
			btn.setImageDrawable(icon);
			btn.setOnClickListener(listener);
			btn.setVisibility(View.VISIBLE);
		}
		
	}
	
	

	@Override
	protected void logResume() {
		super.logResume();
		bindServices();
	}

	@Override
	protected void logPause() {
		super.logPause();
		unbindServices();
	}

	/**
	 * Binds the services a screen uses while it is in the foreground; the base binds none.
	 */
	protected void bindServices() {
	}

	/**
	 * Releases what bindServices bound; the base releases nothing.
	 */
	protected void unbindServices() {
	}

	/**
	 * The tag and the stored state are set before the listener is attached, so loading the stored
	 * value does not fire a write back.
	 */
	protected void bindPreferenceCheckBox(CompoundButton check,PreferenceKey key) {
		check.setTag(key);
		check.setChecked(PreferenceStore.getBoolean(key));
		check.setOnCheckedChangeListener(preferenceChangeListener);
	}

	/**
	 * Uses the same order as preference boxes; here the state comes from PoiTypeSettings and the
	 * tag is the POI type.
	 */
	protected void bindNetworkCheckBox(CompoundButton check, PoiType poiType) {
		check.setTag(poiType);
		check.setChecked(PoiTypeSettings.isPoiTypeEnabled(poiType));
		check.setOnCheckedChangeListener(networkChangeListener);
	}

	protected void setPreference(PreferenceKey key, boolean value) {
		PreferenceStore.putBoolean(key, value);
	}

	protected void setNetworkFeature(PoiType poiType, boolean flag) {
		PoiTypeSettings.setPoiTypeEnabled(poiType, flag);
	}

	protected MenuEntry createMenuEntry(Class<?> cls, int labelId, int iconId) {
		return new MenuEntry(cls, getString(labelId), iconId);
	}

	/**
	 * Slide transition used when leaving a screen, after finish or after the default back
	 * handling.
	 */
	protected void returnToMain() {
		ActivityUtils.transitionSlideInLeft(this);
	}

	public void openHome() {
		ActivityUtils.transitionSlideInRight(this);
	}

	@Override
	public void onBackPressed() {
		// The default handling finishes the screen; the return slide is applied after it.
		super.onBackPressed();
		returnToMain();
	}
}
