/*
 * Implemented by MessagesStatus; declares no members beyond extending ee.
 */
package pl.lorletix.protocol;

import com.google.b.ee;

public interface MessagesStatusOrBuilder extends ee {
}
