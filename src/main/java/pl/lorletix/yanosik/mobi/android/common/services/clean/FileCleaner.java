/*
 * Walks a directory tree breadth-first on the calling thread and hands every entry to the selected
 * CleanStrategy. Start, progress, count, finish and cancel are reported through action strings
 * built from this package's name. The constructor first renames the target directory to a random
 * UUID in the same parent, and every later run walks that renamed directory. The same instance
 * runs twice, once after useCountingStrategy and then after useDeletingStrategy. An interrupt
 * during the walk saves the renamed path and sets the resume flag so that a later service start
 * can continue.
 */
package pl.lorletix.yanosik.mobi.android.common.services.clean;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.File;
import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferencesProvider;

public class FileCleaner implements Runnable {

	private static String actionName(String actionName) {
		return String.format("pl.lorletix.yanosik.mobi.android.common.services.clean.%1$s", actionName);
	}

	public static final String ACTION_CLEAN_FILES_COUNT = actionName("ACTION_CLEAN_FILES_COUNT");

	public static final String ACTION_CLEAN_FINISHED = actionName("ACTION_CLEAN_FINISHED");

	public static final String ACTION_CLEAN_STARTED = actionName("ACTION_CLEAN_STARTED");

	public static final String ACTION_CLEAN_PROGRESS_UPDATE = actionName("ACTION_CLEAN_PROGRESS_UPDATE");

	public static final String ACTION_CLEAN_CANCEL = actionName("ACTION_CLEAN_CANCEL");

	private CleanStrategy strategy;

	private final CleanStrategy countingStrategy;

	private final CleanStrategy deletingStrategy;

	android.support.v4.a.e localBroadcastManager;
	
	private File resumeDirectory;

	public FileCleaner(Context context, String directory) {
		localBroadcastManager = android.support.v4.a.e.a(context);
		
		File current = new File(directory);
		// A random sibling name means that a directory created at the original path afterwards is
		// not part of this walk.
		File next = new File(current.getParent(), UUID.randomUUID().toString());

		// Zmiana nazwy istniejących plików
		if (current.renameTo(next)) {
			Logger.logWarning("-> Renaming successfull. Old: " + current + ", New: " + next);
		} else {
			Logger.logError("-> Renaming failed. Old: " + current + ", New: " + next);
		}
		
		// This is set even when renaming failed. The walk then finds no directory at the new path,
		// and the counting pass reports zero files.
		resumeDirectory = next;

		countingStrategy = new CountingStrategy(this);
		deletingStrategy = new DeletingStrategy(this);
	}

	public final void useCountingStrategy() {
		strategy = countingStrategy;
	}

	public final void useDeletingStrategy() {
		strategy = deletingStrategy;
	}

	@Override
	public final void run() {
		// When no strategy is chosen or an interrupt is already pending, the run reports cancel
		// and never calls start or finish.
		if (strategy == null || Thread.interrupted()) {
			Intent intent = new Intent(ACTION_CLEAN_CANCEL);
			localBroadcastManager.a(intent);
			return;
		}
		
		try {
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		} catch (Exception e) {
			Logger.logError("Can't lower this priority thread to android.os.Process.THREAD_PRIORITY_BACKGROUND. This may produce lags in application.");
			Logger.logException(e);
		}

		strategy.start();

		final Queue<File> queue = new LinkedList<File>();

		// If the directory is missing, the queue stays empty, so start and finish still run with
		// no entries between them.
		final File directory = resumeDirectory;

		if (directory.exists())
			queue.add(directory);

		while (true) {
			File file = queue.poll();
			
			if (file == null)
				break;
			
			// Checked before each entry, and Thread.interrupted also clears the flag. The saved
			// path is the renamed root, so a resumed run walks whatever remains from the top.
			if (!Thread.interrupted()) {
				if (file.isDirectory()) {
					strategy.visitDirectory(file);

					for (File child : file.listFiles()) {
						queue.add(child);
					}
				} else {
					strategy.handleFile(file);
				}
			} else {
				PreferenceStore.putBoolean(PreferenceKey.MAP_DELETE_DATA_FILES_RESUME, true);

				SharedPreferences.Editor editor = PreferencesProvider.getInstance(YanosikApplication.getAppContext()).getPreferences().edit();
				editor.putString("preference-clean-resume-filename", directory.getAbsolutePath());
				editor.commit();

				Logger.logInfo(String.format("<- CleanService::Cancel: Saving path for later delete: %1$s", directory.getAbsolutePath()));

				Intent intent = new Intent(ACTION_CLEAN_CANCEL);
				localBroadcastManager.a(intent);
				break;
			}
		}

		// finish runs after an interrupt as well as after a complete walk.
		strategy.finish();
		queue.clear();
	}
}
