/*
 * Implemented by HeaderMessage; declares no members beyond extending ee.
 */
package pl.lorletix.protocol;

import com.google.b.ee;

public interface HeaderMessageOrBuilder extends ee {
}
