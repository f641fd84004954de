/*
 * Supplies the note preview's photo gallery with image views. It always reports three slots and
 * fills each slot from the store's note bitmaps when the service is connected and a bitmap exists
 * at that index. Each photo is scaled to the size of the placeholder drawable.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import pl.lorletix.yanosik.mobi.android.flotis.R;

class ImageGalleryAdapter extends BaseAdapter {

    private Context context;
    
    final NotePreviewActivity activity; 
    
    ImageGalleryAdapter(NotePreviewActivity activity, Context context){
    	this.activity = activity;
    	this.context = context;
    }
    
    @Override
    public int getCount() {
        // The count is fixed, so slots beyond the stored bitmaps still appear as empty image
        // views.
        return 3;
    }

    @Override
    public Object getItem(int i) {
        // Items and ids are both just the position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Bitmap bitmap = null;

        // Before the service connects, or when there are no more than i bitmaps, bitmap stays
        // null; with two bitmaps, for example, slot 2 gets no image.
        if(activity.notesService != null){
            if(activity.notesService.getStore().getNoteBitmaps().getBitmaps().length > i){
            	bitmap = activity.notesService.getStore().getNoteBitmaps().getBitmaps()[i];
            }
        }
        
        // A new view is built on every call, and the recycled view argument is not reused.
        ImageView im = new ImageView(context);

        if(bitmap != null){      
        	// scale the photo to the size of the placeholder drawable
        	Bitmap scale = BitmapFactory.decodeResource(activity.getResources(), R.drawable.note_add_photo1);
        	// The false flag scales without bilinear filtering.
        	im.setImageBitmap(Bitmap.createScaledBitmap(bitmap, scale.getWidth(), scale.getHeight(), false));
        }

        return im;
    }
}
