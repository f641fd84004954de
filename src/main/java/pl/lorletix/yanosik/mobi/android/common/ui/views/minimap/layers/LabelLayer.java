/*
 * Draws city names centred at their projected positions, each as a white halo with black text on
 * top, sized by the city's rank and the display density. Cities are added and cleared under the
 * lock of the list that draw iterates.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.layers;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.CityElement;

public class LabelLayer extends MapLayer {

    private List<CityElement> cities = new ArrayList<>();
    private Paint paint;

    public LabelLayer() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        final float density = getMapView().getDensity();
        synchronized (cities) {
            for (CityElement city : cities) {
                float x = toScreenX(city.getCenter().getLongitude());
                float y = toScreenY(city.getCenter().getLatitude());
                // Size falls as rank rises: rank 5 at density 2 gives (37 - 5) * 2 = 64 px; rank
                // 37 or higher gives a size of zero or less.
                paint.setTextSize((37 - city.getRank()) * density);
                // The first pass draws a thick white filled-and-stroked copy; the black pass after
                // it lands on top, so swapping the order would hide the text.
                paint.setColor(0xFFFFFFFF);
                paint.setStrokeWidth(6 * density);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawText(city.getName(), x, y, paint);
                // Stroke width and style go back to a plain fill, otherwise the black text would
                // carry the wide halo stroke.
                paint.setColor(0xFF000000);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawText(city.getName(), x, y, paint);
            }
        }
    }

    public void addLabel(CityElement city) {
        synchronized (cities) {
            cities.add(city);
        }
    }

    public void clearLabels() {
        synchronized (cities) {
            cities.clear();
        }
    }

}
