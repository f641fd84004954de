/*
 * Builds a Facebook activation request. Version code, user agent, manufacturer and language code
 * are read by field initializers when the object is created. createProtobufObject always sets
 * these four values and the newsletter flag. Facebook ID, email and nickname are added only when
 * they are not empty strings.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.FacebookActivationRequest;
import pl.lorletix.protocol.messages.FacebookActivationRequestBuilder;
import pl.lorletix.yanosik.mobi.android.common.AppInfo;
import pl.lorletix.yanosik.mobi.android.common.LanguageManager;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.util.PhoneInfo;

/**
 * Klasa do zestawiania wiadomości dla Facebook Activation
 */
public class FacebookActivationRequestMessage extends RequestMessage {

	private int appVersionId = AppInfo.versionCode;
	private String userAgent = PhoneInfo.getDeviceInfo();
	private String deviceModel = PhoneInfo.getManufacturer();
	private String languageCode = LanguageManager.getLanguage2();
	private String facebookId = "";
	private String userEmail = "";
	private String nickname = "";
	private boolean newsletter = false;

	@Override
	public dz createProtobufObject() {
		FacebookActivationRequestBuilder facebookRequest = FacebookActivationRequest.newBuilder();

		facebookRequest.setAppVersionId(appVersionId);
		facebookRequest.setUserAgent(userAgent);
		facebookRequest.setDeviceModel(deviceModel);
		facebookRequest.setLanguageCode(languageCode);
		facebookRequest.setNewsletter(newsletter);

		// Comparing from the literal side means a null field does not throw here; only the empty
		// string is skipped.
		if (!"".equals(facebookId)) {
			facebookRequest.setFacebookId(facebookId);
		}
		if (!"".equals(userEmail)) {
			facebookRequest.setUserEmail(userEmail);
		}
		if (!"".equals(nickname)) {
			facebookRequest.setNickname(nickname);
		}

		return facebookRequest.build();
	}

	@Override
	public String toString() {
		// "newsletter " is appended straight after the nickname with no separator. With an empty
		// nickname, for example, the text ends in nickname=newsletter false.
		return new StringBuilder(String.format("FacebookActivationRequestMessage: appVersionId=%s, userAgent=%s, languageCode=%s, facebookId=%s, userEmail=%s, nickname=%s", appVersionId, userAgent, languageCode, facebookId, userEmail, nickname)).append("newsletter ")
				.append(newsletter).toString();
	}
}
