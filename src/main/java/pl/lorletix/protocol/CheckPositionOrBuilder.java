/*
 * Empty interface for CheckPosition that only extends ee.
 */
package pl.lorletix.protocol;

import com.google.b.ee;

public interface CheckPositionOrBuilder extends ee {
}
