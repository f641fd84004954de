package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.flotis.R;
import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountServiceControl;

public class AccountInfoActivity extends BasePreferenceActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_info);
        setTitle(R.string.menu_login_info);

        // companyName holds the company name and is shown in controlPanel_mainWindow. The login is
        // shown in accountInfo_idValue. Either may be null, which shows as empty text.
        final String companyName = AccountServiceControl.companyName;
        final String login = ActivationState.currentLogin;

        ((TextView) findViewById(R.id.controlPanel_mainWindow)).setText(companyName);
        ((TextView) findViewById(R.id.accountInfo_idValue)).setText(login);
    }
}
