/*
 * Adds nothing to ee, so its contract is exactly ee's inherited members.
 */
package pl.lorletix.protocol;

import com.google.b.ee;

public interface SaveTrackResponseOrBuilder extends ee {
}
