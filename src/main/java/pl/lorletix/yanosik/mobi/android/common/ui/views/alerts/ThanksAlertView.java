/*
 * Alert view for a thanks text message: it shows a fixed thanks icon along with the sender's name,
 * a header image and the icon of a POI type, all parsed from the message text. Distance, unit and
 * arrow views are hidden, and onInformUpdated does nothing. expand starts a ten-second
 * ThanksAlertTimer once. The timer's end or the close button reports onClose to the state
 * listener, and the close button stops the timer first.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.TextMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ThanksTextActivity;
import pl.lorletix.yanosik.mobi.android.common.util.Countdown;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class ThanksAlertView extends AbstractAlertView {
    protected View buttonsView;
    protected View messageView;
    protected View extraView;
    protected ImageView headerImage;
    protected ImageView rightImage;
    protected TextView undercoverName;
    /**
     * Created on the first expand that has a text message; it is stopped but never cleared, so a
     * later expand does not start another.
     */
    protected Countdown timer;

    public ThanksAlertView(final Context context, final ActivityKind activityType) {
        super(context, activityType);
    }

    @Override
    protected void inflateSubviews(LayoutInflater inflater, final ViewGroup layout) {
        ImageView imageView = (ImageView) layout.findViewById(ViewIds.poiAlert_image);
        ImageView nextImageView = (ImageView) layout.findViewById(ViewIds.poiAlert_nextImage);

        imageView.setImageResource(DrawableIds.ic_menu_thanks);
        nextImageView.setImageResource(DrawableIds.ic_menu_thanks);

        layout.findViewById(ViewIds.poiAlert_arrow).setVisibility(GONE);
        layout.findViewById(ViewIds.poiAlert_distance).setVisibility(GONE);
        layout.findViewById(ViewIds.poiAlert_nextDistance).setVisibility(GONE);
        layout.findViewById(ViewIds.poiAlert_unit).setVisibility(GONE);

        // rightImage sits inside the base class's buttonTopRight and is made visible only after a
        // message parses.
        rightImage = (ImageView) buttonTopRight.findViewById(ViewIds.poiAlert_imageRight);
        messageView = inflater.inflate(Layouts.poi_alert_textmessage_view, layout, false);
        undercoverName = (TextView) messageView.findViewById(ViewIds.undercover_name);
        topBar.addView(messageView);

        // The extra panel starts VISIBLE and is inserted at child index 1 of center_layout, which
        // is looked up on this view rather than on layout.
        extraView = inflater.inflate(Layouts.poi_alert_textmessage_extra, layout, false);
        headerImage = (ImageView) extraView.findViewById(ViewIds.textmessage_header);
        extraView.setVisibility(VISIBLE);
        ((ViewGroup) findViewById(ViewIds.center_layout)).addView(extraView, 1);

        buttonsView = inflater.inflate(Layouts.poi_undercover_buttons, layout, false);
        ((ViewGroup) layout.findViewById(ViewIds.poiAlert_buttons)).addView(buttonsView);
        buttonsView.findViewById(ViewIds.poiAlert_close).setOnClickListener(new ThanksAlertCloseListener(this));
    }

    @Override
    protected void onAlertHidden(final InformStatus poi) {
        // Ten-second close timeout, matching the countdown that expand starts.
        timeoutSeconds = 10;

        TextMessage message = poi.getTextMessage();

        if (message != null) {
            // Message text: sender#poiTypeCode#imageUrl#imageId
            Pattern p = Pattern.compile("^(.*)#(\\d+)#(.*)#(\\d+)$");
            // The first group is greedy, so any extra "#digits#" parts stay in the sender:
            // "a#1#b#2#c#3" gives sender "a#1#b", type code 2, image source "c" and id 3. Text
            // that does not match leaves every view unchanged.
            Matcher m = p.matcher(message.getText());

            if (m.find()) {
                // \d+ also accepts digit strings past the int range, and parseInt throws
                // NumberFormatException on those.
                PoiType type = PoiType.fromCode(Integer.parseInt(m.group(2)));
                int icon = type.getIconResource();
                String sender = m.group(1);
                String imgUrl = m.group(3);
                int imgId = Integer.parseInt(m.group(4));

                // A cached image for imgId is supplied through ThanksTextActivity.imageFile;
                // otherwise the imgUrl parsed from the message is supplied. Both chains end at
                // headerImage.
                if (ThanksTextActivity.isImageCached(imgId)) {
                    com.c.b.af.a(getContext()).a(ThanksTextActivity.imageFile(imgId)).b(DrawableIds.yanosik_mono).a(headerImage);
                } else {
                    com.c.b.af.a(getContext()).a(imgUrl).a(DrawableIds.yanosik_mono).b(DrawableIds.yanosik_mono).a(headerImage);
                }
                rightImage.setImageResource(icon);
                rightImage.setVisibility(VISIBLE);
                buttonTopRight.setPadding(0, 0, 0, 0);
                undercoverName.setText(sender);
            }
        }
    }

    @Override
    protected void onInformUpdated(final InformStatus poi) {
    }

    @Override
    protected void refreshView() {
        // Null when expand never started a countdown.
        if (timer != null) {
            timer.stop();
        }
        if (onStateChangedListener != null) {
            onStateChangedListener.onClose(this);
        }
    }

    @Override
    public void showControls() {
        super.showControls();
        // The extra panel follows the controls: shown here and hidden in hideControls.
        extraView.setVisibility(VISIBLE);
    }

    @Override
    public void hideControls() {
        super.hideControls();
        extraView.setVisibility(GONE);
    }

    @Override
    public void expand() {
        super.expand();
        InformStatus poi = getInformStatus();
        // The timer == null check means repeated expand calls start at most one countdown of ten
        // seconds in one-second steps; without a text message no countdown starts.
        if (poi.getTextMessage() != null && timer == null) {
            timer = new ThanksAlertTimer(this, 10000, 1000);
            timer.start();
        }
    }
}
