/*
 * Drives the cleanup notification and the switch between FileCleaner passes by reacting to the
 * action strings FileCleaner defines. It reads and writes CleanService's package-private fields
 * directly. A files-count result either starts the deleting pass on the service's executor or,
 * when there are no files, is handled as finished. Cancel and finish both set the final
 * notification text and stop the service. Progress intents arrive once per file, so only every
 * 50th one refreshes the notification.
 */
package pl.lorletix.yanosik.mobi.android.common.services.clean;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.resources.StringResources;

class CleanReceiver extends BroadcastReceiver {

	final CleanService service;
	
	/**
	 * Counts progress intents since the last notification refresh and goes back to zero each time
	 * it reaches 50.
	 */
	private int progressCounter = 0;

	CleanReceiver(CleanService service) {
		this.service = service;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		
		if (FileCleaner.ACTION_CLEAN_CANCEL.equals(action)) {
			
			service.notificationBuilder.a(0, 0, false);
			service.notificationBuilder.b(context.getString(StringResources.notification_memory_deleting_cancel));
			service.notificationBuilder.a(service.createCancelIntent());
			
			service.stopSelf();
			
			service.notificationManager.notify(CleanService.notificationIdProgress, service.notificationBuilder.a());
		}
		else
		if (FileCleaner.ACTION_CLEAN_FINISHED.equals(action)) {
			service.notificationBuilder.a(0, 0, false);
			service.notificationBuilder.b(context.getString(StringResources.notification_memory_deleting_finish));
			service.notificationBuilder.a(service.createCancelIntent());
			
			service.stopSelf();
			
			service.notificationManager.notify(CleanService.notificationIdProgress, service.notificationBuilder.a());
		}
		else
		if (FileCleaner.ACTION_CLEAN_FILES_COUNT.equals(action)) {
			// Stored on the service because every later progress refresh needs it as the maximum.
			service.filesCount = intent.getExtras().getInt("extra-clean-files-count");
			if (service.filesCount > 0) {
				service.notificationBuilder.b(context.getString(StringResources.notification_memory_deleting_text));
				service.notificationBuilder.a(service.filesCount, 0, false);
				service.notificationManager.notify(CleanService.notificationIdProgress, service.notificationBuilder.a());
				
				// Reuses the same FileCleaner, so the deleting pass walks the same directory the
				// counting pass just counted.
				service.fileCleaner.useDeletingStrategy();
				service.executor.execute(service.fileCleaner);
			} else {
				// A count of zero or less goes through the finished branch, so the service still
				// updates the notification and stops.
				onReceive(context, new Intent(FileCleaner.ACTION_CLEAN_FINISHED));
			}
		}
		else
		if (FileCleaner.ACTION_CLEAN_PROGRESS_UPDATE.equals(action)) {
			progressCounter++;
			
			// Example: with 200 files, the notification is refreshed at progress 50, 100, 150 and
			// 200 rather than 200 times.
			if (progressCounter >= 50) {
				progressCounter = 0;
				int progress = intent.getExtras().getInt("extra-clean-progress-update");
				service.notificationBuilder.a(service.filesCount, progress, false);
				service.notificationManager.notify(CleanService.notificationIdProgress, service.notificationBuilder.a());
			}
		}
	}
}
