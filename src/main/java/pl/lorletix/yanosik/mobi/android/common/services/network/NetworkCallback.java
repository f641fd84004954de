/*
 * Three hooks: binary bodies with content type and charset but no URL, text bodies with URL, and
 * failures by URL.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

/**
 * Result callbacks for network requests.
 */

public interface NetworkCallback {

	void onBinaryResult(byte[] bytes, String contentType, String charset);

	void onSuccess(String url, String resultBody, String contentType, String charset);

	void onFailure(String url);
}
