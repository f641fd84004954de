/*
 * Dialog button listener that only closes its dialog, whichever button index was pressed.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
