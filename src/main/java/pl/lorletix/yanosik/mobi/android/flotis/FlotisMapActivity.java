/*
 * Map screen counterpart of FlotisActivity: it puts a MapControlPanel in main_banner, or in
 * sysInfo_banner when that view is missing, and sets a FlotisMenu as the map overlay. Three local
 * receivers, for "stat", "tr_rec" and "tr_rec_se", are registered in onResume and unregistered in
 * onPause, and the banner starts and stops with them. There is no message receiver, so the unread
 * badge changes only when onResume calls updateMessageBadge. The panel click handlers also manage
 * the visibility of the extra_layout container that holds the panels.
 */
package pl.lorletix.yanosik.mobi.android.flotis;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.LinearLayout;

import pl.lorletix.yanosik.mobi.android.common.services.messages.TextMessageDb;
import pl.lorletix.yanosik.mobi.android.common.services.track.TrackAlarms;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.map.MapActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.MessagesActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.MenuItem;
import pl.lorletix.yanosik.mobi.android.common.util.Logger2;
import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountStatusManager;
import pl.lorletix.yanosik.mobi.android.flotis.ui.activities.NotesActivityNew;
import pl.lorletix.yanosik.mobi.android.flotis.ui.menu.FlotisMenu;
import pl.lorletix.yanosik.mobi.android.flotis.ui.views.MapControlPanel;
import pl.lorletix.yanosik.mobi.android.flotis.ui.views.PhoneSmsPanel;
import pl.lorletix.yanosik.mobi.android.flotis.ui.views.SamplesInfoPanel;

public class FlotisMapActivity extends MapActivity {

	private BroadcastReceiver statReceiver = new MapStatReceiver(this);
	private BroadcastReceiver trackReceiver = new MapTrackReceiver(this);

	private BroadcastReceiver trackSeReceiver = new MapTrackSeReceiver(this);
	private LinearLayout bannerLayout;
	MapControlPanel banner;

	private SamplesInfoPanel sampleNumberPanel;
	private PhoneSmsPanel controlPhonePanel;

	int sampleNumber;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger2.log("FlotisMap Oncreate");
		// Replaces the map controller's menu icon before the banner and overlay are set up.
		getMapController().setMenuIcon(R.drawable.sys_info_map);
		initBanner();

		getMapController().setOverlay(new FlotisMenu(this));
	}

	@Override
	protected void onResume() {

		super.onResume();
		// The banner is started before the receivers are registered and stopped in onPause before
		// they are removed.
		if (banner != null)
			banner.start();
		LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);

		lbm.registerReceiver(statReceiver, new IntentFilter("stat"));
		lbm.registerReceiver(trackReceiver, new IntentFilter("tr_rec"));
		lbm.registerReceiver(trackSeReceiver, new IntentFilter("tr_rec_se"));

		// Sent after registration, so receivers on the matching actions can pick up the saved
		// count and account status.
		TrackAlarms.broadcastSavedCount();
		updateMessageBadge();
		AccountStatusManager.broadcastStatus();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (banner != null)
			banner.stop();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(trackReceiver);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(trackSeReceiver);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(statReceiver);
	}

	private void updateMessageBadge() {
		// The menu is the map overlay set in onCreate, and FlotisMenu.messagesItemIndex picks the
		// item that gets the unread count.
		final FlotisMenu menu = ((FlotisMenu) getMapController().getOverlay());
		if (menu != null) {
			final TextMessageDb messageDb = new TextMessageDb(this);
			final int countUnread = messageDb.countUnreadNormal();

			((MenuItem) menu.getGroup(menu.getFavouritesGroupId()).getItems().get(FlotisMenu.messagesItemIndex))
					.setExtraData(countUnread);
			menu.refresh();
		}
	}

	private void initBanner() {
		bannerLayout = (LinearLayout) findViewById(R.id.main_banner);
		// Layouts without main_banner fall back to sysInfo_banner; if neither exists, addView
		// throws.
		if (bannerLayout == null)
			bannerLayout = (LinearLayout) findViewById(R.id.sysInfo_banner);

		banner = new MapControlPanel(this);
		final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

		bannerLayout.addView(banner, lp);

	}

	public void onShowMessages(final View v) {
		final Intent intent = new Intent(v.getContext(), MessagesActivity.class);
		v.getContext().startActivity(intent);
	}

	public void onCrmClick(final View v) {
		final Intent intent = new Intent(v.getContext(), NotesActivityNew.class);
		v.getContext().startActivity(intent);
		// Applies a slide-in-from-right animation for the activity just started.
		ActivityUtils.transitionSlideInRight(this);
	}

	/**
	 * Closes any phone panel first, then handles four cases: no panel makes extra_layout visible
	 * and creates one, a hidden panel is reshown with sampleNumber, a shown panel whose container
	 * is GONE gets the container back and is refreshed, and a shown panel in a visible container
	 * is removed.
	 */
	public void onSampleNumberClick(final View v) {
		if (controlPhonePanel != null) {
			controlPhonePanel.scheduleRemove();
			controlPhonePanel = null;
		}
		if (sampleNumberPanel == null) {
			// The container is made visible before the panel is built inside this activity.
			findViewById(R.id.extra_layout).setVisibility(View.VISIBLE);
			sampleNumberPanel = new SamplesInfoPanel(this, sampleNumber);
		} else if (!sampleNumberPanel.isShown())
			sampleNumberPanel.showProgress(sampleNumber);
		else {
			if (findViewById(R.id.extra_layout).getVisibility() == View.GONE) {
				findViewById(R.id.extra_layout).setVisibility(View.VISIBLE);
				sampleNumberPanel.showProgress(sampleNumber);
			}

			else {
				sampleNumberPanel.scheduleRemove();
				sampleNumberPanel = null;

			}
		}
	}

	/**
	 * Mirror of onSampleNumberClick for the phone panel, which includes revealing extra_layout
	 * when it is GONE rather than removing the panel.
	 */
	public void onControlPhoneClick(final View v) {
		if (sampleNumberPanel != null) {
			sampleNumberPanel.scheduleRemove();
			sampleNumberPanel = null;
		}
		if (controlPhonePanel == null) {
			findViewById(R.id.extra_layout).setVisibility(View.VISIBLE);
			controlPhonePanel = new PhoneSmsPanel(this);
		} else if (!controlPhonePanel.isShown())
			controlPhonePanel.show();
		else {

			if (findViewById(R.id.extra_layout).getVisibility() == View.GONE) {
				findViewById(R.id.extra_layout).setVisibility(View.VISIBLE);
				controlPhonePanel.show();
			} else {
				controlPhonePanel.scheduleRemove();
				controlPhonePanel = null;
			}

		}

	}
}
