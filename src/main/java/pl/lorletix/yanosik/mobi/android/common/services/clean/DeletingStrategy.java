/*
 * Deletes each file as the walk reaches it, but deletes directories only at finish, because a
 * directory cannot be deleted while it still has entries. Each file produces a progress intent
 * with a running count. Finish reports how many files were actually deleted.
 */
package pl.lorletix.yanosik.mobi.android.common.services.clean;

import android.content.Intent;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;

class DeletingStrategy implements CleanStrategy {

	final FileCleaner cleaner;

	private LinkedList<File> pendingFiles;

	private int deletedCount;

	private int progressCount;

	DeletingStrategy(FileCleaner cleaner) {
		this.cleaner = cleaner;
	}

	@Override
	public void start() {
		pendingFiles = new LinkedList<File>();
		deletedCount = 0;
		progressCount = 0;

		Intent intent = new Intent(FileCleaner.ACTION_CLEAN_STARTED);
		cleaner.localBroadcastManager.a(intent);
	}

	@Override
	public void finish() {
		final Iterator<File> directories = pendingFiles.iterator();
		while (directories.hasNext()) {
			directories.next().delete();
		}

		pendingFiles.clear();
		pendingFiles = null;

		Intent intent = new Intent(FileCleaner.ACTION_CLEAN_FINISHED);
		intent.putExtra("extra-clean-deleted-files-count", deletedCount);
		cleaner.localBroadcastManager.a(intent);
	}

	@Override
	public void visitDirectory(File file) {
		// Adding at the front reverses breadth-first order, so children are deleted before their
		// parents. Visiting root R and then its subfolder D gives [D, R].
		pendingFiles.addFirst(file);
	}

	@Override
	public void handleFile(File file) {
		if (file.delete())
			deletedCount++;

		Intent intent = new Intent(FileCleaner.ACTION_CLEAN_PROGRESS_UPDATE);
		// Progress counts attempts, so it still reaches the file total when some deletions fail;
		// deletedCount counts only successes.
		intent.putExtra("extra-clean-progress-update", ++progressCount);
		cleaner.localBroadcastManager.a(intent);
	}

}
