/*
 * Lets the user enter an activation code and passes it to AccountService. The activity binds to
 * the service in each onResume. In onPause it removes its listener, unbinds and drops the
 * reference, and accountService must be non-null for a submit to do anything. Submission goes
 * through onCreateAccount or through the keyboard's Send action, which goes to
 * AccountStartEditorListener. A busy indicator is shown while the code is handed over.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.common.ui.dialogs.MessageDialog;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.AppActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ProgressHelper;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.flotis.R;
import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountListener;
import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountService;

public class AccountStartActivity extends AppActivity {

    /**
     * This field is static, so one indicator is shared by every instance of this activity.
     * onCreateAccount shows it and hides it again itself only when the input is empty.
     */
    static ProgressHelper busyIndicator = new ProgressHelper();

    AccountService accountService;

    private EditText codeInput;

    private ServiceConnection serviceConnection = new AccountStartConnection(this);


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logInfo("AccountStartActivity OnCreate ");

        setContentView(R.layout.activity_account_start);

        codeInput = (EditText) findViewById(R.id.accountStart_codeEdit);

        codeInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // IME_ACTION_SEND gives the keyboard a Send action, and editor actions from this field go
        // to AccountStartEditorListener.
        codeInput.setOnEditorActionListener(new AccountStartEditorListener(this));

        final TextView textView = (TextView) findViewById(R.id.accountStart_infoText);
        // LinkMovementMethod makes links in the info text clickable.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onResume() {
        super.onResume();

        Logger.logInfo("AccountStartActivity OnResume ");
        // Bind to the Account service
        bindService(new Intent(this, AccountService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();

        Logger.logInfo("AccountStartActivity OnPause ");

        if (accountService != null) {
            accountService.removeListener(accountListener);

            try {
                // unbindService throws IllegalArgumentException when the connection is not bound.
                // The exception is logged so the pause still completes.
                unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }

            // Clearing the reference keeps onCreateAccount from using the service until it is set
            // again. It also keeps a second onPause from removing the listener or unbinding again.
            accountService = null;
        }
    }

    public void onCreateAccount(View view) {
        if (accountService != null) {
            busyIndicator.show(AccountStartActivity.this);

            final String code = codeInput.getText().toString().trim();
            // Input such as "  ab12 " is trimmed and sent as "ab12". Whitespace-only input trims
            // to an empty string, which hides the indicator and shows the enter-code dialog.
            if (code.length() > 0) {
                accountService.updateActivationCode(code);
            } else {
                busyIndicator.hide();

                String msg = getString(R.string.account_start_enter_code);
                MessageDialog dialog = new MessageDialog(this, msg, getString(R.string.app_name));
                dialog.show(2, 15);
            }
        }
    }

    AccountListener accountListener = new AccountStartCallback(this);
}
