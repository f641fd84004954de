/*
 * Map-screen alert view for an advertisement POI: a banner, a direction arrow and a distance
 * label. init inflates the layout and keeps the child views; showPois hands the first POI's map
 * image to the banner and posts a MapAdsHeightUpdater so the arrow layout takes the banner's ad
 * height; hidePois sets the arrow and distance text from that same first POI. Tapping the arrow
 * area calls show, which asks PoiManager to refresh advertisement POIs.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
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

public class MapAdsAlertView extends AlertView {

    /**
     * Package-visible so MapAdsHeightUpdater can read the ad height from it.
     */
    AdsBanner banner;

    private Arrow arrow;

    private TextView distance;

    /**
     * Package-visible so MapAdsHeightUpdater can set its height.
     */
    View arrowLayout;

    public MapAdsAlertView(Context context) {
        super(context);
        LanguageManager.getInstance();
        LanguageManager.applyLocale(context);
    }

    @Override
    protected void init(Context context) {
        LanguageManager.getInstance();
        LanguageManager.applyLocale(context);
        super.onFinishInflate();

        ((Activity) context).getLayoutInflater().inflate(Layouts.poi_alert_ads_map_view, this);

        banner = (AdsBanner) findViewById(ViewIds.ads_alert_banner);
        arrowLayout = findViewById(ViewIds.ads_alert_arrow_layout);
        distance = (TextView) findViewById(ViewIds.ads_alert_distance);
        arrow = (Arrow) findViewById(ViewIds.ads_alert_arrow);

        // Here the arrow area, not the banner, is the tap target.
        arrowLayout.setOnClickListener(new MapAdsClickListener(this));
    }

    @Override
    public void showPois(List<InformStatus> pois) {
        try {
            // An empty list changes nothing; exceptions, including one from a null list, are
            // logged rather than thrown.
            if (pois.size() > 0) {
                final InformStatus poi = pois.get(0);
                final Bitmap bitmap = PoiImageCache.getBitmap(PoiImageType.INFORM_MAP, poi.getPoiImageId());
                banner.setAdsBitmap(bitmap);
                // The height update is posted, so it runs after the banner has its bitmap; a null
                // bitmap skips it.
                if (bitmap != null)
                    arrowLayout.post(new MapAdsHeightUpdater(this));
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
                // Only the first POI drives the arrow and the distance label.
                arrow.setDirection(poi.getCourse());
                arrow.setDistance(poi.getDistance());
                final DistanceFormatter distanceFormatter = new DistanceFormatter();
                distance.setText(distanceFormatter.formatDistance(poi.getDistance()));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void show() {
        // Asks PoiManager to refresh advertisement POIs; this view's own state stays as it is.
        PoiManager.refreshPoiType(PoiAnalyzerType.ADVERTISEMENT_POI);
    }

}
