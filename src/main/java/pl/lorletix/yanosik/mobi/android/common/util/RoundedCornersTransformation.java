/*
 * Produces a copy of a bitmap clipped to a rounded rectangle. The constructor converts the dp
 * sizes into pixels once, and a(Bitmap) paints the source through a shader into a new bitmap of
 * the same size.
 */
package pl.lorletix.yanosik.mobi.android.common.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.c.b.bb;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;

public class RoundedCornersTransformation implements bb {
    private final int radiusPx;
    private final int insetPx;

    /**
     * Converts with the application display metrics and truncates the result, e.g. 5 dp at density
     * 1.5 gives 7.5, stored as 7 px.
     */
    public RoundedCornersTransformation(int radiusDp, int insetDp) {
        Resources resources = YanosikApplication.getAppContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        radiusPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, dm);
        insetPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, insetDp, dm);
    }

    @Override
    public Bitmap a(final Bitmap source) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP,
            BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);

        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // The rectangle is inset by insetPx on every side; pixels outside it stay transparent
        // because the ARGB_8888 output starts empty.
        canvas.drawRoundRect(new RectF(insetPx, insetPx, source.getWidth() - insetPx,
            source.getHeight() - insetPx), radiusPx, radiusPx, paint);

        // A newly created output always differs from the source, so the source is recycled and
        // callers must not use it afterwards.
        if (source != output) {
            source.recycle();
        }

        return output;
    }

    @Override
    public String a() {
        return "rounded";
    }
}
