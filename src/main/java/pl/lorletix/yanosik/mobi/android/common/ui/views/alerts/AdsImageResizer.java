/*
 * Resizes the owning main ads view's arrow layout so its aspect ratio matches a just-loaded
 * bitmap; it is posted to that layout's queue, so it runs later on the UI thread.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.graphics.Bitmap;
import android.view.ViewGroup;

class AdsImageResizer implements Runnable {

    private final Bitmap bitmap;

    final MainAdsAlertView owner;

    AdsImageResizer(MainAdsAlertView owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        final float bitmapRatio = (float) bitmap.getHeight() / (float) bitmap.getWidth();
        final float viewRatio = (float) owner.arrowLayout.getHeight() / (float) owner.arrowLayout.getWidth();

        // Example: bitmap 100 wide by 50 high gives bitmapRatio 0.5, and a 200 by 200 layout gives
        // viewRatio 1, so wMultiplier is 2 and the height becomes 200 times 0.5, which is 100.
        final float wMultiplier = viewRatio / bitmapRatio;
        final float hMultiplier = bitmapRatio / viewRatio;

        final ViewGroup.LayoutParams params = owner.arrowLayout.getLayoutParams();

        // shrink one side of the layout so it matches the bitmap's aspect ratio
        if (wMultiplier <= 1.0F)
            params.width = (int) (owner.arrowLayout.getWidth() * wMultiplier);
        else
            params.height = (int) (owner.arrowLayout.getHeight() * hMultiplier);

    }

}
