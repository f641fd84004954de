/*
 * Implemented by NicknameRequest; declares no members beyond extending ee.
 */
package pl.lorletix.protocol;

import com.google.b.ee;

public interface NicknameRequestOrBuilder extends ee {
}
