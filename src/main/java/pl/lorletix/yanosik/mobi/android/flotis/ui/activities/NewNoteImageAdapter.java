/*
 * Supplies the three photo slots of the note gallery. Each slot shows its stored bitmap scaled to
 * the size of the note_add_photo1 drawable, or shows the drawable itself when the slot is empty or
 * the service is not bound yet.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.flotis.R;

class NewNoteImageAdapter extends BaseAdapter {

	final NewNoteActivity activity;
	
	private Context context;
	
	NewNoteImageAdapter(NewNoteActivity activity, Context newContext) {
		this.activity = activity;
		context = newContext;
	}

	@Override
	public int getCount() {
		// The count is fixed at three slots regardless of the bitmaps array; positions beyond the
		// array's length render as empty slots.
		return 3;
	}

	@Override
	public Object getItem(int arg0) {
		// The position doubles as both the item and its id.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Bitmap bitmap = null;
		if (activity.notesService != null) {
			// Bounds check: with an array of length 2, position 2 keeps bitmap null and shows the
			// placeholder.
			if (activity.notesService.getStore().getNoteBitmaps().getBitmaps().length > position) {
				bitmap = activity.notesService.getStore().getNoteBitmaps().getBitmaps()[position];
			}
		}

		ImageView imageView = new ImageView(context);
		
		Bitmap src = null;
		if (bitmap == null) {
			src = BitmapFactory.decodeResource(activity.getResources(), R.drawable.note_add_photo1);
			Logger.logInfo("Rozmiar zdjecia H:" + src.getHeight() + " W:" + src.getWidth());
		} else {
			Bitmap addPhoto = BitmapFactory.decodeResource(activity.getResources(), R.drawable.note_add_photo1);
			// Scaling to the placeholder's width and height keeps filled and empty slots the same
			// size; false selects unfiltered scaling.
			src = Bitmap.createScaledBitmap(bitmap, addPhoto.getWidth(), addPhoto.getHeight(), false);
		}

		imageView.setImageBitmap(src);
		return imageView;
	}

}
