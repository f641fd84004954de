/*
 * Counts the non-directory entries of a walk. At finish it reports the total under
 * "extra-clean-files-count", which CleanReceiver reads to decide whether deletion starts.
 */
package pl.lorletix.yanosik.mobi.android.common.services.clean;

import android.content.Intent;

import java.io.File;

class CountingStrategy implements CleanStrategy {

	final FileCleaner cleaner;
	
	private int count;
	
	CountingStrategy(FileCleaner cleaner) {
		this.cleaner = cleaner;
	}

	@Override
	public void start() {
		// Resetting here means a second run on the same instance never adds to the earlier total.
		count = 0;
	}

	@Override
	public void finish() {
		Intent intent = new Intent(FileCleaner.ACTION_CLEAN_FILES_COUNT);
		intent.putExtra("extra-clean-files-count", count);
		cleaner.localBroadcastManager.a(intent);
	}

	@Override
	public void visitDirectory(File file) {

	}

	@Override
	public void handleFile(File file) {
		count++;
	}

}
