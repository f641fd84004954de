/*
 * Marker interface extending ee for AppPosition; declares no members.
 */
package pl.lorletix.protocol;

import com.google.b.ee;

public interface AppPositionOrBuilder extends ee {
}
