/*
 * Main screen activity: it places a control panel banner in the main_banner layout and attaches a
 * FlotisMenu as the side menu. Four local broadcast receivers, each built with this activity, are
 * registered in setupMenu and unregistered in trackMainScreen, which also start and stop the
 * banner, so those two calls must stay paired. handleAccountStatus turns account status values
 * into a banner refresh or an app shutdown. The sample-number and control-phone click handlers
 * toggle two panels over the banner, and at most one of them is open at a time.
 */
package pl.lorletix.yanosik.mobi.android.flotis;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.messages.TextMessageDb;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.CustomerInfo;
import pl.lorletix.yanosik.mobi.android.common.services.track.TrackAlarms;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.MessagesActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.MenuItem;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountStatus;
import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountStatusManager;
import pl.lorletix.yanosik.mobi.android.flotis.services.activityrecognition.ActivityRecognitionAlarms;
import pl.lorletix.yanosik.mobi.android.flotis.services.activityrecognition.ActivityRecognitionState;
import pl.lorletix.yanosik.mobi.android.flotis.ui.activities.AccountStatusActivity;
import pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main.MainActivityBase;
import pl.lorletix.yanosik.mobi.android.flotis.ui.menu.FlotisMenu;
import pl.lorletix.yanosik.mobi.android.flotis.ui.views.MainControlPanel;
import pl.lorletix.yanosik.mobi.android.flotis.ui.views.PhoneSmsPanel;
import pl.lorletix.yanosik.mobi.android.flotis.ui.views.SamplesInfoPanel;

public class FlotisActivity extends MainActivityBase {

	/**
	 * Each receiver holds this activity and listens on its own action: "text_message_receiver",
	 * "tr_rec", "tr_rec_se" or "stat".
	 */
	private BroadcastReceiver messageReceiver = new MessageReceiver(this);
	private BroadcastReceiver trackReceiver = new TrackReceiver(this);

	private BroadcastReceiver trackSeReceiver = new TrackSeReceiver(this);

	private BroadcastReceiver statReceiver = new StatReceiver(this);

	private LinearLayout bannerLayout;
	MainControlPanel banner;

	private PhoneSmsPanel controlPhonePanel;

	private SamplesInfoPanel sampleNumberPanel;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before anything touches banner, because setupMenu, onRestart and the panels all
		// use the field it fills.
		initBanner();

		getMenuController().setSideMenu(new FlotisMenu(this));

		// Static flag that stays true while this activity exists; onDestroy sets it back to false.
		ActivityRecognitionState.active = true;

		// Starts empty on every create, so no customer list carries over from an earlier instance.
		items = new ArrayList<CustomerInfo>();
		ActivityRecognitionAlarms.handleActivityCreate(this);
		PreferenceStore.putBoolean(PreferenceKey.APP_ACTIVITY_STARTED, true);
	}

	@Override
	protected void setupMenu() {
		if (banner != null)
			banner.start();
		final LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
		lbm.registerReceiver(messageReceiver, new IntentFilter("text_message_receiver"));
		lbm.registerReceiver(trackReceiver, new IntentFilter("tr_rec"));
		lbm.registerReceiver(trackSeReceiver, new IntentFilter("tr_rec_se"));
		lbm.registerReceiver(statReceiver, new IntentFilter("stat"));
		// Runs after the receivers are registered, so broadcasts that these three calls send on
		// the matching actions can reach this activity.
		updateMessageBadge();
		TrackAlarms.broadcastSavedCount();
		AccountStatusManager.broadcastStatus();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		TrackAlarms.broadcastSavedCount();
		updateMessageBadge();
		// Unlike setupMenu, this line assumes banner is non-null, which holds once onCreate has
		// run initBanner.
		banner.setUploadVisible(false);
	}

	/**
	 * ACTIVE refreshes the banner's sync state, and INACTIVE opens AccountStatusActivity and
	 * uninitializes the application, which stops the account, sync and notes services. WAITING,
	 * CONNECTION_PROBLEM, any other value and null are only logged, for example as
	 * "ACOUNTSTATUSnull".
	 */
	void handleAccountStatus(final AccountStatus status) {
		if (status == AccountStatus.ACTIVE) {
			banner.updateSyncState();
		} else if (status == AccountStatus.INACTIVE) {
			showStatusActivity(AccountStatusActivity.class);
			((YanosikApplication) getApplication()).uninitialize();
		} else if (status == AccountStatus.WAITING) {

		} else if (status == AccountStatus.CONNECTION_PROBLEM) {

		}
		Logger.logInfo("ACOUNTSTATUS" + status);
	}

	/**
	 * Current sample count; it is passed to SamplesInfoPanel when the panel is created or shown
	 * again.
	 */
	int sampleNumber;
	List<CustomerInfo> items;

	@Override
	protected void onDestroy() {
		ActivityRecognitionState.active = false;
		ActivityRecognitionAlarms.handleActivityResume(this);
		super.onDestroy();
		// Written after super.onDestroy; while it stays false, FlotisApp.initialize skips starting
		// its services.
		PreferenceStore.putBoolean(PreferenceKey.APP_CAN_INITIALIZE, false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after super.onResume on every resume, including the first one after onCreate.
		ActivityRecognitionAlarms.handleContextResume(this);
	}

	@Override
	protected void trackMainScreen() {
		if (banner != null)
			banner.stop();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(trackReceiver);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(trackSeReceiver);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(statReceiver);
	}

	private void initBanner() {
		// If the layout has no main_banner view, the cast yields null and addView below throws.
		bannerLayout = (LinearLayout) findViewById(R.id.main_banner);

		banner = new MainControlPanel(this);
		// Width and height MATCH_PARENT with weight 1 make the banner fill the banner layout.
		final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

		bannerLayout.addView(banner, lp);

	}

	/**
	 * Reads the count of unread normal messages and stores it as extra data on the item at index 1
	 * of the favourites group, then refreshes the menu so the badge redraws. Nothing happens if no
	 * side menu is set.
	 */
	final void updateMessageBadge() {
		final FlotisMenu menu = ((FlotisMenu) getMenuController().getSideMenu());
		if (menu != null) {
			final TextMessageDb messageDb = new TextMessageDb(this);
			final int countUnread = messageDb.countUnreadNormal();

			((MenuItem) menu.getGroup(menu.getFavouritesGroupId()).getItems().get(1)).setExtraData(countUnread);
			menu.refresh();
		}
	}

	public void onMessageClick(final View v) {
		final Intent intent = new Intent(v.getContext(), MessagesActivity.class);
		v.getContext().startActivity(intent);
	}

	/**
	 * Closes any open phone panel first, then cycles: with no panel it creates one, a hidden panel
	 * is shown again with the current sampleNumber, and a shown panel is scheduled for removal and
	 * dropped. For example, click 1 creates the panel, click 2 removes it and click 3 creates a
	 * new one.
	 */
	public void onSampleNumberClick(final View v) {
		if (controlPhonePanel != null) {
			controlPhonePanel.scheduleRemove();
			controlPhonePanel = null;
		}
		if (sampleNumberPanel == null) {
			sampleNumberPanel = new SamplesInfoPanel(banner, sampleNumber);
		} else if (!sampleNumberPanel.isShown())
			sampleNumberPanel.showProgress(sampleNumber);
		else {
			sampleNumberPanel.scheduleRemove();
			sampleNumberPanel = null;
		}
	}

	/**
	 * Mirror of onSampleNumberClick: it closes the samples panel, then creates the phone panel,
	 * shows it again if hidden, or removes it if shown.
	 */
	public void onControlPhoneClick(final View v) {
		if (sampleNumberPanel != null) {
			sampleNumberPanel.scheduleRemove();
			sampleNumberPanel = null;
		}
		if (controlPhonePanel == null) {
			controlPhonePanel = new PhoneSmsPanel(banner);
		} else if (!controlPhonePanel.isShown())
			controlPhonePanel.show();
		else {
			controlPhonePanel.scheduleRemove();
			controlPhonePanel = null;
		}

	}
}
