/*
 * Extends ee without declaring anything further.
 */
package pl.lorletix.protocol;

import com.google.b.ee;

public interface TypeCoordinatesOrBuilder extends ee {
}
