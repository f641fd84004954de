/*
 * Implemented by FacebookSignUpResponse; declares no members beyond extending ee.
 */
package pl.lorletix.protocol;

import com.google.b.ee;

public interface FacebookSignUpResponseOrBuilder extends ee {
}
