/*
 * Click handler for a row of MyTracksAdapter. It builds an ACTION_DIAL intent from the row's
 * number and starts it from the adapter's context, so the dialer opens and the user places the
 * call.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with its row's phone number.
 */
class CallButtonListener implements View.OnClickListener {
    final MyTracksAdapter adapter;
    private final String phoneNumber;

    CallButtonListener(MyTracksAdapter adapter, String phoneNumber) {
        this.adapter = adapter;
        // The number is fixed per listener, so each row needs its own instance.
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + this.phoneNumber));
        this.adapter.context.startActivity(intent);
    }
}
