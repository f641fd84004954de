/*
 * Builds an activation request from app and device details that are gathered when the object is
 * created: the app version code, a device description from PhoneInfo, the OS release and a
 * language code from LanguageManager.getLanguage2. Login, password and nickname start as empty
 * strings, signIn as true and newsletter as false. createProtobufObject copies these values into
 * the builder.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import android.os.Build;

import com.google.b.dz;

import pl.lorletix.protocol.messages.PortalActivationRequestProto;
import pl.lorletix.protocol.messages.PortalActivationRequestProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.AppInfo;
import pl.lorletix.yanosik.mobi.android.common.LanguageManager;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.PhoneInfo;

/**
 * Wiadomosc z aktywacja w portalu.
 *
 */
public class PortalActivationRequestMessage extends RequestMessage {

    private int appVersionId;

    private String userAgent;

    private String languageCode;

    private String login;

    private String password;

    private boolean signIn;

    private String nickname;
    
    private boolean newsletter;
    
    private String osVersion;

    {
    	// The instance initializer runs before any constructor body, so every instance captures
    	// device and language details at creation time rather than when createProtobufObject is
    	// called.
    	appVersionId = AppInfo.versionCode;
    	userAgent = PhoneInfo.getDeviceInfo();
    	osVersion = Build.VERSION.RELEASE;
    	languageCode = LanguageManager.getLanguage2();
    	login = "";
    	password = "";
    	signIn = true;
    	nickname = "";
    	newsletter = false;
    	// Writes the device description through Logger each time an instance is created.
    	Logger.logInfo(userAgent);
    }

    @Override
    public String toString() {
        String s = String.format(
                "PortalActivationRequestMessage: appVersionId=%s, userAgent=%s, languageCode=%s, login=%s, password=%s, signIn=%s, nickname=%s",
                appVersionId, userAgent, languageCode, login, password, signIn, nickname);
        return s + "newsletter " + newsletter;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public dz createProtobufObject() {

        final PortalActivationRequestProtoBuilder address = PortalActivationRequestProto.newBuilder();
        address.setAppVersionId(appVersionId);
        address.setUserAgent(userAgent);
        address.setOsVersion(osVersion);
        address.setLanguageCode(languageCode);
        address.setNewsletter(newsletter);
        address.setLogin(login);
        address.setPassword(password);
        // The nickname is set only when it is not the empty string, so with the default the field
        // stays unset, while login and password are set on every build even when they are empty.
        if (!"".equals(nickname))
        	address.setNickname(nickname);
        address.setSignIn(signIn);

        return address.build();
    }

}
