/*
 * Positive-button handler for the phone-number dialog, installed by DialogShowListener. If the
 * number field has text, it swaps the input for a progress view, disables the button, hides the
 * keyboard and hands the number to the track service, leaving the dialog open. If the field is
 * empty, it shows a long toast with the phone-number title.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

class PhoneNumberSubmitListener implements View.OnClickListener {

	private final AlertDialog dialog;
	final DialogShowListener showListener;

	PhoneNumberSubmitListener(DialogShowListener showListener, AlertDialog dialog) {
		this.showListener = showListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String number =
				((EditText) showListener.owner.phoneDialogView.findViewById(ViewIds.phoneNumber)).getText()
						.toString();
		// Only empty text is rejected; the number's content is not otherwise checked here.
		if (!TextUtils.isEmpty(number)) {
			showListener.owner.phoneDialogView.findViewById(ViewIds.autostop_progressView).setVisibility(View.VISIBLE);
			showListener.owner.phoneDialogView.findViewById(ViewIds.phoneNumber).setVisibility(View.GONE);
			showListener.owner.phoneDialogView.findViewById(ViewIds.phoneNumberText).setVisibility(View.GONE);
			// Disabling the button blocks a second submit while the first is pending. The dialog
			// stays open because this listener replaced the default closing one.
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
			InputMethodManager inputManager =
					(InputMethodManager) showListener.owner.context.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Flag 0 hides the keyboard for the dialog view's window without extra conditions.
			inputManager.hideSoftInputFromWindow(showListener.owner.phoneDialogView.getWindowToken(), 0);
			showListener.owner.trackService.sendPhoneNumber2(number);
		} else {
			Toast.makeText(showListener.owner.context, StringResources.autostop_phone_number_title,
						Toast.LENGTH_LONG).show();
		}
	}

}
