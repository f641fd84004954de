/*
 * Runs a background cleanup of the app storage subtree "pl" on a single worker thread and shows
 * its progress in one notification. onCreate must run first: it builds the executor and the
 * notification builder, and registers CleanReceiver for FileCleaner's actions. onStartCommand then
 * creates a FileCleaner and queues its counting pass, and CleanReceiver queues the deleting pass
 * once the count arrives. If the service is destroyed during a walk, shutdownNow interrupts the
 * worker, FileCleaner saves its path and sets the resume flag, and the next start continues from
 * that saved path.
 */
package pl.lorletix.yanosik.mobi.android.common.services.clean;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.app.av;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ConfirmActivity;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.StorageUtils;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferencesProvider;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

public class CleanService extends Service {

	private android.support.v4.a.e localBroadcastManager;

	/**
	 * Number of files found by the counting pass. CleanReceiver writes it, and it is then used as
	 * the progress maximum.
	 */
	int filesCount;

	NotificationManager notificationManager;

	av notificationBuilder;

	FileCleaner fileCleaner;

	private BroadcastReceiver cleanReceiver = new CleanReceiver(this);

	/**
	 * A single thread means the counting and deleting passes never overlap and run in the order
	 * they were submitted.
	 */
	ExecutorService executor;

    /**
     * Every call reaches onStartCommand, which builds a new FileCleaner for the current path, even
     * while an earlier one is still queued.
     */
    public static void start() {
        Context context = YanosikApplication.getAppContext();
        context.startService(new Intent(context, CleanService.class));
    }

    @Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The default target is the app storage path with "pl" appended directly; no separator is
		// added here.
		String cleanPath = new StringBuilder().append(StorageUtils.getAppStoragePath()).append("pl").toString();

		notificationManager.notify(notificationIdProgress, notificationBuilder.a());

		// The flag is cleared before the saved path is read, so a later start with no new
		// interruption cleans the default path again.
		if (PreferenceStore.getBoolean(PreferenceKey.MAP_DELETE_DATA_FILES_RESUME)) {
			
			/*
			 * Resume deleting files since service was stopped previously
			 * */
			
			PreferenceStore.putBoolean(PreferenceKey.MAP_DELETE_DATA_FILES_RESUME, false);

			cleanPath = PreferencesProvider.getInstance(YanosikApplication.getAppContext()).getPreferences().getString("preference-clean-resume-filename",
							new StringBuilder().append(StorageUtils.getAppStoragePath()).append("pl").toString());

			Logger.logInfo(String.format("-> CleanService: Resume deleting old files: %1$s", cleanPath));
		}

		// The constructor renames the target directory at once, before either pass runs.
		fileCleaner = new FileCleaner(getApplicationContext(), cleanPath);
		fileCleaner.useCountingStrategy();
		executor.execute(fileCleaner);

		// Not sticky: after the process is killed the system does not restart the service, so
		// resuming depends only on the saved flag and path.
		return Service.START_NOT_STICKY;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.logInfo("CleanService - onCreate");

		executor = Executors.newFixedThreadPool(1);

		IntentFilter filter = new IntentFilter();
		filter.addAction(FileCleaner.ACTION_CLEAN_STARTED);
		filter.addAction(FileCleaner.ACTION_CLEAN_FINISHED);
		filter.addAction(FileCleaner.ACTION_CLEAN_PROGRESS_UPDATE);
		filter.addAction(FileCleaner.ACTION_CLEAN_FILES_COUNT);
		filter.addAction(FileCleaner.ACTION_CLEAN_CANCEL);

		localBroadcastManager = android.support.v4.a.e.a(this);
		localBroadcastManager.a(cleanReceiver, filter);

		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		notificationBuilder = new av(this);
		notificationBuilder.a(getString(StringResources.notification_memory_title));
		notificationBuilder.b(getString(StringResources.notification_memory_progress_text));
		notificationBuilder.a(DrawableIds.ic_menu_delete);
		notificationBuilder.a(0, 0, true);
		notificationBuilder.a(createConfirmIntent());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.logInfo("CleanService - onDestroy");

		if (localBroadcastManager != null)
			localBroadcastManager.a(cleanReceiver);
		// shutdownNow interrupts the running FileCleaner, which is what makes it save the resume
		// path.
		if (executor != null)
			executor.shutdownNow();

	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private PendingIntent createConfirmIntent() {
		Intent intent = new Intent(this, ConfirmActivity.class);
		// NEW_TASK is required to start an activity from a service context, and CLEAR_TASK clears
		// the existing task before the activity starts.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	final PendingIntent createCancelIntent() {
		return PendingIntent.getBroadcast(this, 0, new Intent(this, BroadcastReceiver.class), 0);
	}

	/**
	 * The one notification id used for every update, so each notify replaces the earlier
	 * notification instead of adding a new one.
	 */
	final static int notificationIdProgress = -1091583778;

}
