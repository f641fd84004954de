/*
 * Builds the body of an advertising card from an AdvertisingWidgetModel. The banner layout is
 * inflated once in the constructor and reused, and buildContent fills it each time
 * CardWidgetView.createView asks for content. The image address and the click address come from
 * different model fields; the click address first passes through AdsUrlBuilder.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.c.b.af;

import pl.lorletix.yanosik.mobi.android.common.ads.AdsUrlBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets.AdvertisingWidgetModel;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;
import pl.lorletix.yanosik.mobi.android.common.util.RoundedCornersTransformation;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class AdvertisingWidgetView extends CardWidgetView {
    private LinearLayout contentLayout;
    private ImageView bannerImage;

    public AdvertisingWidgetView(Context context) {
        super(context);
        contentLayout = (LinearLayout) LayoutInflater.from(context).inflate(Layouts.view_widget_advertisement, null);
        bannerImage = (ImageView) contentLayout.findViewById(ViewIds.iv_banner);
    }

    @Override
    protected View buildContent() {
        // The type is checked before the cast, so a model of another widget type fails here with
        // IllegalArgumentException rather than a ClassCastException on the next line.
        if (getModel().getWidgetType() != WidgetType.ADVERTISING_WIDGET) throw new IllegalArgumentException();
        AdvertisingWidgetModel model = (AdvertisingWidgetModel) getModel();
        Logger.logInfo("MainAdvertisingWidgetView - " + model.toString());

        AdsUrlBuilder uiBuilder = new AdsUrlBuilder(model.getLink());
        String photoUrl = model.getUrl();
        String clickUrl = uiBuilder.build();

        // With a null or empty photo URL the banner gets no click listener, and the layout is
        // still returned.
        if (!TextUtils.isEmpty(photoUrl)) {
            af.a(getContext())
                    .a(photoUrl)
                    .a(DrawableIds.dashboard_banner_default)
                    .a(new RoundedCornersTransformation(4, 0))
                    .a()
                    .c()
                    .a(bannerImage);
            bannerImage.setOnClickListener(new AdvertisingClickListener(this, clickUrl));
        }
        return contentLayout;
    }
}
