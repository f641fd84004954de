/*
 * Turns an avatar bitmap into a circular one. A centred square is cut from the source, used as a
 * shader and painted through a circle, so everything outside the circle stays transparent.
 */
package pl.lorletix.yanosik.mobi.android.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.c.b.bb;

/**
 * Crops an avatar to a circle: the largest centred square of the source, drawn as a circle on a
 * transparent bitmap of that square's size.
 */
public class AvatarTransformation implements bb {

    /**
     * The source is recycled, so callers must not use it afterwards.
     */
    @Override
    public Bitmap a(final Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // The offsets centre the square, e.g. a 300 x 200 source gives size 200, x 50 and y 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap may return the source itself when nothing is cut off; recycling it then
        // would also destroy squared.
        if (squared != source) {
            source.recycle();
        }

        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP,
            BitmapShader.TileMode.CLAMP));

        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);

        // The shader's pixels are already in output, so the square can be freed; when it is the
        // source itself, this is where the source gets recycled.
        squared.recycle();

        return output;
    }

    @Override
    public String a() {
        return "avatar";
    }
}
