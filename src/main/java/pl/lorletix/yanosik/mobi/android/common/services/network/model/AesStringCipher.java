/*
 * Decrypts Base64 text using AES/CBC/PKCS5Padding, with a key rebuilt from the current activation
 * id on every call and one IV shared by all calls.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class AesStringCipher {

	private static final byte[] iv = new byte[16];

	/**
	 * Returns the UTF-8 plaintext, or an empty string when any step fails, such as bad Base64, a
	 * wrong key, bad padding or key building; the exception is only logged.
	 */
	public static String decrypt(String dataEncoded) {
		String result = "";
		try {
			Cipher decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			decryptCipher.init(Cipher.DECRYPT_MODE, buildKey(), new IvParameterSpec(iv));
			byte[] decodedBytes = Base64.decode(dataEncoded, Base64.DEFAULT);
			result = new String(decryptCipher.doFinal(decodedBytes), "UTF-8");
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}

	// Klucz z identyfikatora aktywacji, dopełniony znakami '6' do 16 bajtów
	private static Key buildKey() {
		// Example: id 12345 gives the character codes of '1' to '5' followed by eleven '6' bytes;
		// an id string longer than 16 characters runs past keyArray, and decrypt catches that
		// exception.
		String activationIdString = String.valueOf(ActivationState.currentActivationId);
		byte[] keyArray = new byte[16];
		for (int i = 0; i < activationIdString.length(); i++) {
			keyArray[i] = (byte) activationIdString.charAt(i);
		}
		for (int i = activationIdString.length(); i < keyArray.length; i++) {
			keyArray[i] = "6".getBytes()[0];
		}
		return new SecretKeySpec(keyArray, "AES");
	}

}
