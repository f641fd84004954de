/*
 * Lifecycle states of a Downloader, which starts in WAITING.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.io;

public enum DownloadState {
	WAITING, COMPLETED, IN_PROGRESS, CANCELED, ERROR
}
