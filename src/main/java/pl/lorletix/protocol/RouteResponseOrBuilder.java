/*
 * Empty interface that RouteResponse implements; it adds nothing to ee.
 */
package pl.lorletix.protocol;

import com.google.b.ee;

public interface RouteResponseOrBuilder extends ee {
}
