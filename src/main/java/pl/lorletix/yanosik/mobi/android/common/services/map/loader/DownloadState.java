package pl.lorletix.yanosik.mobi.android.common.services.map.loader;

/**
 * Set by DownloadQueue.classify, and DataService picks the executor from it. UNKNOWN is the
 * starting value.
 */
public enum DownloadState {
    FILE_NOT_EXIST, TMP_FILE_EXISTS, META_FILE_EXISTS, FILE_UPDATE, TMP_AND_META_FILE_EXISTS, ADDITIONAL_OBJECTS, UNKNOWN
}
