/*
 * Defines the callbacks FileCleaner makes during one walk: start once, then one call per directory
 * or file in breadth-first order, then finish once.
 */
package pl.lorletix.yanosik.mobi.android.common.services.clean;

import java.io.File;

interface CleanStrategy {

	/*
	 * 	First one, at the beginning
	 */
	public abstract void start();

	/*
	 * 	Last one, at the end
	 */
	public abstract void finish();

	/*
	 * 	Called for every directory in the tree
	 */
	public abstract void visitDirectory(File file);

	/*
	 * 	Called for every file
	 */
	public abstract void handleFile(File file);

}
