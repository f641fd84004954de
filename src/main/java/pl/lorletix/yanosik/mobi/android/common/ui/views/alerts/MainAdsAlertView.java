/*
 * Main-screen alert view for an advertisement POI: an image, a direction arrow and a distance
 * label. init inflates the layout and keeps the child views; showPois sets the first POI's image
 * from PoiImageCache and posts an AdsImageResizer to fit the arrow layout to it; hidePois sets the
 * arrow and distance text from that same first POI. Tapping the image calls show, which asks
 * PoiManager to refresh advertisement POIs.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.LanguageManager;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiManager;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.image.PoiImageCache;
import pl.lorletix.yanosik.mobi.android.common.services.poi.image.PoiImageType;
import pl.lorletix.yanosik.mobi.android.common.ui.views.Arrow;
import pl.lorletix.yanosik.mobi.android.common.util.DistanceFormatter;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class MainAdsAlertView extends AlertView {

    private ImageView image;

    private TextView distance;

    private Arrow arrow;

    /**
     * Package-visible so AdsImageResizer can read its size and change its layout params.
     */
    View arrowLayout;

    public MainAdsAlertView(Context context) {
        super(context);
        LanguageManager.getInstance();
        LanguageManager.applyLocale(context);
    }

    @Override
    protected void init(Context context) {
        LanguageManager.getInstance();
        LanguageManager.applyLocale(context);
        super.onFinishInflate();

        ((Activity) context).getLayoutInflater().inflate(Layouts.poi_alert_ads_main_view, this);

        arrowLayout = findViewById(ViewIds.ads_alert_arrow_layout);
        image = (ImageView) findViewById(ViewIds.ads_alert_image);
        distance = (TextView) findViewById(ViewIds.ads_alert_distance);
        arrow = (Arrow) findViewById(ViewIds.ads_alert_arrow);

        image.setOnClickListener(new MainAdsClickListener(this));
    }

    @Override
    public void showPois(List<InformStatus> pois) {
        try {
            // An empty list leaves the view as it is; any exception, including one from a null
            // list, is logged, not thrown.
            if (pois.size() > 0) {
                final InformStatus poi = pois.get(0);
                final Bitmap bitmap = PoiImageCache.getBitmap(PoiImageType.INFORM_MAIN, poi.getPoiImageId());
                image.setImageBitmap(bitmap);
                // Only a non-null bitmap schedules the resize, since the resizer divides by its
                // height and width; posting delays it until the layout has been measured.
                if (bitmap != null)
                    arrowLayout.post(new AdsImageResizer(this, bitmap));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void hidePois(List<InformStatus> pois) {
        try {
            if (pois.size() > 0) {
                final InformStatus poi = pois.get(0);
                // The same distance feeds both the arrow and the formatted text, so they always
                // agree.
                arrow.setDirection(poi.getCourse());
                arrow.setDistance(poi.getDistance());
                final DistanceFormatter distanceFormatter = new DistanceFormatter();
                distance.setText(distanceFormatter.formatDistance(poi.getDistance()));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Changes nothing in this view itself; it asks PoiManager to refresh the ADVERTISEMENT_POI
     * type.
     */
    @Override
    public void show() {
        PoiManager.refreshPoiType(PoiAnalyzerType.ADVERTISEMENT_POI);
    }

}
