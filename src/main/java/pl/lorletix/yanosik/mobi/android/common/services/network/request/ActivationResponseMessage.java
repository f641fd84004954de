package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.ActivationResponseProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Response message for activation service.
 *
 */
public class ActivationResponseMessage extends NetworkMessage {

    /**
     * Flaga potwierdzenia.
     */
    private boolean success;

    /**
     * Przyczyna odmowy, jesli wiadomosc o niepowodzeniu.
     */
    private String reason;

    /**
     * Numer aktywacji.
     */
    private long activationId;
    
	/**
	 * Login.
	 */
    private String login;
    
	/**
	 * Password.
	 */
    private String password;
    
	/**
	 * Nickname.
	 */
    private String nick;

    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(byte[] data) throws dw {
        /* Zdekoduj wiadomosc. */
        final ActivationResponseProto activationResponseMessage = ActivationResponseProto.parseFrom(data);
        // The fields are assigned only after parseFrom succeeds, so on dw the message keeps its
        // earlier state.
        this.success = activationResponseMessage.getSuccess();
        this.reason = activationResponseMessage.getReason();
        this.activationId = activationResponseMessage.getActivationId();
        this.login = activationResponseMessage.getLogin();
        this.password = activationResponseMessage.getPassword();
        this.nick = activationResponseMessage.getNick();

        /* Loguj informacje o zdekodowanej wiadomosci. */
        Logger.logInfo(toString());
    }

    @Override
    public String toString() {
        // The password is masked as *** when present and shown as null when absent. This keeps it
        // out of the log line that decode writes.
        return String.format("ActivationResponseMessage: success=%s, activationId=%s, reason=%s, login=%s, password=%s, nick=%s",
                success, activationId, reason, login, password == null ? null : "***", nick);
    }

    /**
     * @return the success
     */
    public boolean getSuccess() {
        return this.success;
    }

    /**
     * @return the reason
     */
    public String getReason() {
        return this.reason;
    }

    /**
     * @return the activationId
     */
    public long getActivationId() {
        // 0 until decode has run.
        return this.activationId;
    }


	/**
	 * @return the login
	 */
	public String getLogin() {
		return login;
	}

	/**
	 * @param login the login to set
	 */
	public void setLogin(String login) {
		// The setters overwrite decoded values. A later decode replaces them again.
		this.login = login;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param password the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @return the nick
	 */
	public String getNick() {
		return nick;
	}

	/**
	 * @param nick the nick to set
	 */
	public void setNick(String nick) {
		this.nick = nick;
	}

}
