/*
 * Marker interface extending ee for CustomerMessage, with no members.
 */
package pl.lorletix.protocol;

import com.google.b.ee;

public interface CustomerMessageOrBuilder extends ee {
}
