/*
 * Builds the client-info message from global activation state, app version, language, locale, a
 * preference-derived user type, the enabled flag and a process-wide start time.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import com.google.b.dz;

import java.util.Locale;

import pl.lorletix.protocol.messages.ClientInfoProto;
import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.AppInfo;
import pl.lorletix.yanosik.mobi.android.common.LanguageManager;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class ClientInfoRequest extends RequestMessage {

    private String clientLocale = "";
    /**
     * Shared by all instances and 0 until recordStartTime runs, so that call must come before
     * building a message for a real start time to be sent.
     */
    public static long startTimeSeconds;

    public ClientInfoRequest() {
    }

    public static void recordStartTime() {
        startTimeSeconds = System.currentTimeMillis() / 1000;
    }

    @Override
    public dz createProtobufObject() {
        // An id of 0 is taken as not yet loaded, so preferences are read first to fill it before
        // it goes into the message.
        if (ActivationState.currentActivationId == 0) {
            ActivationState.getInstance().loadPreferences();
        }
        // Becomes 2 when the checked boolean preference is true, otherwise stays 0.
        int userType = 0;
        if (PreferenceStore.getBoolean(PreferenceKey.USER_ORLEN)) {
            userType = 2;
        }
        // Computed once per instance and then reused; a default locale of en_US is sent as
        // "en_us".
        if (clientLocale.equals("")) {
            clientLocale = Locale.getDefault().toString().toLowerCase(Locale.getDefault());
        }
        return ClientInfoProto.newBuilder().setVersionCode(AppInfo.versionCode).setActivationId(ActivationState.currentActivationId)
                .setLanguage(LanguageManager.getLanguage2()).setClientLocale(clientLocale).setUserType(userType)
                .setEnabled(AppRegistry.isEnabled()).setStartTime(startTimeSeconds).build();
    }

}
