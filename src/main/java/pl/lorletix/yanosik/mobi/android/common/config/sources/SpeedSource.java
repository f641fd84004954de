package pl.lorletix.yanosik.mobi.android.common.config.sources;

import pl.lorletix.yanosik.mobi.android.common.config.gps.GpsStatusSource;

/**
 * Source of the GPS state that the startup GPS check and its screen read.
 */
public abstract class SpeedSource implements GpsStatusSource {
}
