/*
 * Empty interface that RouteSegmentOrBuilder's message, RouteSegment, implements; it adds nothing
 * to ee.
 */
package pl.lorletix.protocol;

import com.google.b.ee;

public interface RouteSegmentOrBuilder extends ee {
}
