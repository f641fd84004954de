/*
 * Shows a fixed inactive account status. Every onResume hides the progress bar and refresh button
 * and sets the inactive text, so the screen returns to that state whenever it comes to the
 * foreground.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.AppActivity;
import pl.lorletix.yanosik.mobi.android.flotis.R;

public class AccountStatusActivity extends AppActivity {

    private TextView statusText;

    private ProgressBar progressBar;

    private Button refreshButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_status);

        statusText = (TextView) findViewById(R.id.accountStatus_statusView);
        progressBar = (ProgressBar) findViewById(R.id.accountStatus_progressBar);
        refreshButton = (Button) findViewById(R.id.accountStatus_refresh);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // INVISIBLE rather than GONE hides these views but keeps their space in the layout.
        progressBar.setVisibility(View.INVISIBLE);
        refreshButton.setVisibility(View.INVISIBLE);
        statusText.setText(getString(R.string.account_status_inactive));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
