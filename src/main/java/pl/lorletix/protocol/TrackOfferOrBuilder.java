/*
 * Empty interface; its members are only those of ee.
 */
package pl.lorletix.protocol;

import com.google.b.ee;

public interface TrackOfferOrBuilder extends ee {
}
