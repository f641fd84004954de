/*
 * Keeps the device's activation and account data (login, nick, password, activation id, email,
 * phone number and more) in memory, read from the preferences that PreferencesProvider supplies. A
 * single instance is created on first use from YanosikApplication.appContext, and creating it
 * reads every field from preferences. Each save method writes its keys, commits, then calls
 * loadPreferences to reread everything, and each reload copies six values into public static
 * fields so other code can read them without the instance. After clearInstance, the next
 * getInstance rereads preferences, while the static fields keep their last values until that
 * reload.
 */
package pl.lorletix.yanosik.mobi.android.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferencesProvider;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ActivationResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.FlotisActivationResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class ActivationState
{

	/**
	 * Static copies of the instance fields, assigned only in updateStaticFields; they hold 0 or
	 * null until some instance has loaded preferences.
	 */
	public static long	currentActivationId;
	public static String	currentLogin;
	public static String	currentNick;
	public static String	currentPassword;
	public static String	currentEmail;
	public static long	currentCreandiId;
	/**
	 * Read with "" as the default, so a key that is absent from preferences gives an empty string
	 * rather than null.
	 */
	private String login, nick, password, email, referenceCode, portalLogin, portalPassword, portalEmail;
	private long activationId, creandiId;
	private String phoneNumber;

	private Context		context;

	private static ActivationState	instance	= null;

	/**
	 * Lazy creation on the first call; it needs YanosikApplication.appContext, which
	 * YanosikApplication.onCreate assigns before anything else.
	 */
	public static ActivationState getInstance()
	{
		if ( ActivationState.instance == null )
		{
			ActivationState.instance = new ActivationState( YanosikApplication.appContext );
		}
		return ActivationState.instance;
	}

	/**
	 * Only the reference is dropped; the static current* fields are not reset here.
	 */
	public static void clearInstance()
	{
		ActivationState.instance = null;
	}

	private ActivationState(Context context)
	{
		this.context = context;
		this.loadPreferences();
		Logger.logInfo( "AppActivation start" );
	}

	/**
	 * If reading throws, the exception is logged and fields read before the failure keep their new
	 * values while the rest keep their old ones.
	 */
	public void loadPreferences()
	{
		try
		{
			SharedPreferences prefs = PreferencesProvider.getInstance(this.context).getPreferences();
			this.login = prefs.getString( "login", "" );
			this.nick = prefs.getString( "nick", "" );
			this.password = prefs.getString( "password", "" );
			this.email = prefs.getString( "email", "" );
			this.activationId = prefs.getLong( "activation_id", 0 );
			this.referenceCode = prefs.getString("reference_code", "");
			this.portalLogin = prefs.getString("portal_login", "");
			this.portalPassword = prefs.getString("portal_password", "");
			this.portalEmail = prefs.getString("portal_email", "");
			this.creandiId = prefs.getLong("creandi_id", 0);
			this.phoneNumber = prefs.getString("phoneNumber", "");
			Logger.logInfo( "AppActivation: " + this.login + " / " + this.nick + " / " + this.activationId + " / " + this.email + " / " + this.creandiId + " / " + this.portalEmail + " / " + this.phoneNumber );
		}
		catch (Exception e)
		{
			Logger.logException( e );
		}
		// Outside the try, so the static copies are refreshed even when reading failed.
		this.updateStaticFields();
	}

	public boolean isActivated()
	{
		// Both parts are needed: activation_id 42 with an empty login gives false, and so does a
		// login with activation_id 0.
		return this.activationId != 0 && !this.login.equals( "" );
	}

	public boolean hasPhoneNumber()
	{
		Logger.logInfo("AppActivation - phoneNumber: " + this.phoneNumber);
		// TextUtils.isEmpty is true for both null and "", so either one counts as no phone number.
		return !TextUtils.isEmpty(this.phoneNumber);
	}

	/**
	 * Writes only login, nick, password and activation_id, and leaves email and the other keys
	 * unchanged. commit writes synchronously, so the reload that follows sees the new values. Any
	 * exception is logged and swallowed, so the caller cannot tell whether the save happened.
	 */
	public void saveCredentials( ActivationResponseMessage resp )
	{
		try
		{
			SharedPreferences.Editor prefsEditor = PreferencesProvider.getInstance(this.context).getPreferences().edit();
			prefsEditor.putString( "login", resp.getLogin() );
			prefsEditor.putString( "nick", resp.getNick() );
			prefsEditor.putString( "password", resp.getPassword() );
			prefsEditor.putLong( "activation_id", resp.getActivationId() );
			prefsEditor.commit();
			this.loadPreferences();
		}
		catch (Exception e)
		{
			Logger.logException( e );
		}
	}

	/**
	 * The customer token is stored under the same "login" key, so a nonzero id plus a non-empty
	 * token is enough for isActivated to return true.
	 */
	public void saveActivationLogin( FlotisActivationResponseMessage resp )
	{
		try
		{
			SharedPreferences.Editor prefsEditor = PreferencesProvider.getInstance(this.context).getPreferences().edit();
			prefsEditor.putLong( "activation_id", resp.getActivationId() );
			prefsEditor.putString( "login", resp.getCustomerToken() );
			prefsEditor.commit();
			this.loadPreferences();
		}
		catch (Exception e)
		{
			Logger.logException( e );
		}
	}

	/**
	 * A non-empty static currentEmail wins outright. Otherwise the IS_USER_LOGGED_IN flag decides,
	 * and a missing flag counts as logged out. Because currentEmail is static, the result depends
	 * on the last updateStaticFields call made by any instance.
	 */
	public boolean isLoggedIn()
	{
		if(currentEmail != null && !currentEmail.equals("")) {
			return true;
		} else {
			if (PreferenceStore.contains(PreferenceKey.IS_USER_LOGGED_IN)) {
				return PreferenceStore.getBoolean(PreferenceKey.IS_USER_LOGGED_IN);
			} else {
				return false;
			}
		}
	}

	public void savePhoneNumber(String phoneNumber)
	{
		try
		{
			// The field is assigned before the write, so if the write throws, the in-memory value
			// still holds the new number.
			this.phoneNumber = phoneNumber;
			SharedPreferences.Editor prefsEditor = PreferencesProvider.getInstance(this.context).getPreferences().edit();
			prefsEditor.putString( "phoneNumber", phoneNumber );
			prefsEditor.commit();
			this.loadPreferences();
		}
		catch (Exception e)
		{
			Logger.logException( e );
		}
	}

	/**
	 * Phone number, reference code and portal values are not copied; other code can read them only
	 * through the instance.
	 */
	public void updateStaticFields()
	{
		ActivationState.currentActivationId = this.activationId;
		ActivationState.currentLogin = this.login;
		ActivationState.currentNick = this.nick;
		ActivationState.currentPassword = this.password;
		ActivationState.currentEmail = this.email;
		ActivationState.currentCreandiId = this.creandiId;
		Logger.logInfo( "AppActivation: updateInfo " + this.login + " / " + this.nick + " / " + this.activationId + " / " + this.email + " / " + this.creandiId );
	}

	public String getNick()
	{
		return this.nick;
	}

	public long getActivationId()
	{
		return this.activationId;
	}

	public long getCreandiId() { return this.creandiId; }

	public String getPhoneNumber()
	{
		return this.phoneNumber;
	}
}
