/*
 * The two states LocationService reports to listeners: ACTIVE after a published fix, and INACTIVE
 * when fixes go stale or the service is destroyed.
 */
package pl.lorletix.yanosik.mobi.android.common.services.location;

public enum LocationStatus {
	ACTIVE, INACTIVE;
}
