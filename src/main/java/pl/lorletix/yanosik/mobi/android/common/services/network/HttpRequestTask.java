/*
 * Runs one prepared Apache HTTP request and hands the outcome back to its HttpNetworkService
 * through dispatch. It logs the method, URI and any request body, executes through the service's
 * httpClient, then splits the Content-Type header into a media type and a charset. Image bodies
 * are dispatched as bytes and everything else as text, both tagged SUCCESS.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpRequestBase;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

/**
 * HTTP request task runnable.
 */

class HttpRequestTask implements Runnable {
	
	/**
	 * Supplies the client, the body readers, the log formatters and dispatch used by run.
	 */
	final HttpNetworkService service;

	private final HttpRequestBase request;

	/**
	 * Creates a task for an HTTP request.
	 * @param service Service executing the request.
	 * @param request HTTP request msg.
	 */
	HttpRequestTask(HttpNetworkService service, HttpRequestBase request) {
		this.service = service;
		this.request = request;
	}

	@Override
	public void run() {
		Logger.logInfo(String.format("- send: HTTP request %1$s: %2$s", request.getMethod(), request.getURI()));

		// Taken before execution so both the success and the error dispatches can report it.
		String url = request.getURI().toString();

		// Entity-enclosing requests, such as POST or PUT, have their body read as text here only
		// for logging.
		if (request instanceof HttpEntityEnclosingRequestBase) {
			final String postData = service.readText(((HttpEntityEnclosingRequestBase) request).getEntity());
			Logger.logInfo(String.format(" -> Data: %1$s", postData));
		}

		try {
			// execute request
			HttpResponse response = service.httpClient.execute(request);

			// log response
			Logger.logInfo(String.format("HttpService: Status: %1$s", service.statusToString(response.getStatusLine())));
			Logger.logInfo(String.format("HttpService: Headers: %1$s", service.headersToString(response.getAllHeaders())));

			// parse response
			String contentType = null;
			String charset = null;
			Header contentTypeHeader = response.getFirstHeader("Content-Type");

			if (contentTypeHeader != null) {
				contentType = contentTypeHeader.getValue();
			}

			int sepIndex = -1;
			if (contentType != null) {
				// Only the exact separator "; " counts: "text/html;charset=UTF-8" keeps the whole
				// header as contentType and leaves charset null.
				sepIndex = contentType.indexOf("; ");
			}

			if (sepIndex != -1) {
				// The charset is everything after the first '=': "text/html; charset=UTF-8" gives
				// "UTF-8" and contentType "text/html". With "; " but no '=', indexOf yields -1 + 1
				// = 0 and the charset is the whole header.
				if (contentType != null) charset = contentType.substring(contentType.indexOf("=") + 1, contentType.length());
				if (contentType != null) contentType = contentType.substring(0, sepIndex);
			}

			// Any media type starting with image/, such as image/png, takes the binary path; a
			// missing header takes the text path.
			if (contentType != null && contentType.startsWith("image/")) {
				service.dispatch(ResultType.SUCCESS, url, true, service.readBytes(response.getEntity()), contentType, charset);
				return;
			}

			service.dispatch(ResultType.SUCCESS, url, false, service.readText(response.getEntity()), contentType, charset);
			return;

		} catch (ClientProtocolException e) {
			Logger.logException(e);
			// Protocol and I/O failures are handled alike: the exception is logged and ERROR is
			// dispatched with the URL and one localized message.
			service.dispatch(ResultType.ERROR, url, service.getString(StringResources.new_poi_sending_error));
		} catch (IOException e) {
			Logger.logException(e);
			service.dispatch(ResultType.ERROR, url, service.getString(StringResources.new_poi_sending_error));
		} finally {
			// Runs after the success returns as well as after the error dispatches.
			Logger.logInfo("HttpsNS - finished processing response.");
		}
	}
}
