/*
 * Keeps three fixed slots, each holding a full bitmap and a preview, for a note's photos. Callers
 * either pick a slot with setSelectedIndex and then call addBitmap, or address a slot directly
 * through setBitmapAt and clearSlot.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import android.graphics.Bitmap;

/**
 * Klasa agregująca podglądy i bitmapy dodane do notatki.
 */
public class NoteBitmaps {
    /**
     * -1 means no slot is chosen. addBitmap needs setSelectedIndex to have set a value from 0 to 2
     * first, or the array index is out of range.
     */
    private int selectedIndex = -1;
    private Bitmap[] previews = new Bitmap[3];
    private Bitmap[] bitmaps = new Bitmap[3];

    /**
     * Konstruktor
     */
    public NoteBitmaps() {
        for (int i = 0; i < 3; i++) {
            previews[i] = null;
            bitmaps[i] = null;
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Fills only the full bitmap and leaves the preview slot unchanged.
     */
    public void setBitmapAt(Bitmap bitmap, int slot) {
        bitmaps[slot] = bitmap;
    }

    /**
     * Wstawia bitmapę i jej podgląd w zaznaczone gniazdo
     */
    public void addBitmap(Bitmap bitmap) {

        // Both arrays get the same Bitmap object, so the preview is not a scaled copy.
        bitmaps[selectedIndex] = bitmap;
        previews[selectedIndex] = bitmap;

    }

    public void clearSlot(int index) {
        bitmaps[index] = null;
        previews[index] = null;
    }

    public Bitmap[] getPreviews() {
        return previews;
    }

    public Bitmap[] getBitmaps() {
        return bitmaps;
    }

    public void clearBitmaps() {
        clearSlots(bitmaps);
    }

    public void clearPreviews() {
        clearSlots(previews);
    }

    private void clearSlots(Bitmap[] source) {
        for (int i = 0; i < source.length; i++) {
            source[i] = null;
        }
    }
}
