/*
 * Acts on the photo options menu built by NewNoteGalleryClickListener. Item 0 reselects the slot
 * and starts taking a new photo for it; item 1 removes the slot's bitmap and refreshes the UI.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.content.DialogInterface;
import android.view.View;

class PhotoOptionsDialogListener implements DialogInterface.OnClickListener {

	final NewNoteGalleryClickListener callback;
	
	/**
	 * This is the gallery slot, not the dialog choice; the dialog choice arrives as item in
	 * onClick.
	 */
	private final int which;
	private final View view;
	
	PhotoOptionsDialogListener(NewNoteGalleryClickListener callback, int which, View view) {
		this.callback = callback;
		this.which = which;
		this.view = view;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int item) {
		// Any item index other than 0 or 1 is ignored.
		switch (item) {
		case 0:
			callback.activity.notesService.getStore().getNoteBitmaps().setSelectedIndex(which);
			callback.activity.onMakePhotoClick(view);
			break;
		case 1:
			callback.activity.notesService.getStore().removeBitmap(which);
			callback.activity.updateUi();
			break;
		}
	}

}
