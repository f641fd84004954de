/*
 * Builds the dashboard thanks card: a count, a total taken from the model's limit, and rows for
 * recent thanks messages. buildContent checks the model type and fills both numbers with plural
 * labels. It then parses each message text into four '#'-separated parts and inflates one row per
 * match, showing an icon from the numeric code, a user word, and the date and time from the
 * timestamp. Messages that do not match are skipped. The action row leading to ThanksActivity is
 * shown only when the model has messages.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets.ThanksWidgetModel;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.TextMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.Strings;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class ThanksWidgetView extends CardWidgetView {

    private LinearLayout container;
    private TextView thanksCount;
    private TextView thanksCountLabel;
    private TextView pointsCount;
    private TextView pointsCountLabel;
    private LinearLayout thanksList;

    public ThanksWidgetView(Context context) {
        super(context);
        container = (LinearLayout) LayoutInflater.from(context).inflate(Layouts.view_widget_thanks, null);
        thanksCount = (TextView) container.findViewById(ViewIds.thanks_in_month);
        thanksCountLabel = (TextView) container.findViewById(ViewIds.thanks_in_month_label);
        pointsCount = (TextView) container.findViewById(ViewIds.thanks_total);
        pointsCountLabel = (TextView) container.findViewById(ViewIds.thanks_total_label);
        thanksList = (LinearLayout) container.findViewById(ViewIds.thanks_messages);
    }

    @Override
    protected View buildContent() {
        // The model must be of the thanks type before the cast below; any other type throws
        // IllegalArgumentException.
        if (getModel().getWidgetType() != WidgetType.THANKS_WIDGET) {
            throw new IllegalArgumentException();
        }

        ThanksWidgetModel model = (ThanksWidgetModel) getModel();

        setTitle(StringResources.thanks_title);

        int thanks = model.getCount();
        int points = model.getLimit();

        thanksCount.setText(thanks + "");
        // Both labels use the same plural resource, with the form picked by Android quantity rules
        // for that number.
        thanksCountLabel.setText(getContext().getResources().getQuantityString(Strings.thanks_label, thanks));
        pointsCount.setText(points + "");
        pointsCountLabel.setText(getContext().getResources().getQuantityString(Strings.thanks_label, points));

        // In this method thanksList is the model's message list, while this.thanksList is the
        // layout that holds the rows.
        List<TextMessage> thanksList = model.getThanks();
        // The pattern is anchored at both ends, so the whole text must match: any text, '#',
        // digits, '#', any text, '#', digits. Group 1 is greedy, so extra '#' characters end up in
        // it.
        Pattern pattern = Pattern.compile("^(.*)#(\\d+)#(.*)#(\\d+)$");

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

        // The layout is reused across builds, so old rows are removed first; otherwise every
        // rebuild would append duplicates.
        this.thanksList.removeAllViews();
        for (TextMessage message : thanksList) {
            Matcher matcher = pattern.matcher(message.getText());
            if (matcher.find()) {
                // A digit run too large for an int throws NumberFormatException and stops the
                // build.
                int code = Integer.parseInt(matcher.group(2));
                // Takes the second space-separated word: "abc def#12#x#5" gives user "def" and
                // code 12, or the whole of group 1 when it holds no second word.
                String[] words = matcher.group(1).split(" ");
                String user = words.length > 1 ? words[1] : matcher.group(1);

                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Each row is inflated without a parent and then added to the list layout.
                LinearLayout thanksLayout = (LinearLayout) inflater.inflate(Layouts.list_widget_thanks, null);

                ImageView thanksIcon = (ImageView) thanksLayout.findViewById(ViewIds.thanks_icon);
                thanksIcon.setImageResource(PoiType.fromCode(code).getIconResource());

                TextView thanksUser = (TextView) thanksLayout.findViewById(ViewIds.thanks_user);
                thanksUser.setText(user);

                // The timestamp is in seconds; multiplying by the long 1000L gives milliseconds
                // without int overflow, so 1,000,000,000 s becomes 1,000,000,000,000 ms.
                Date date = new Date(message.getTimestamp() * 1000L);

                TextView thanksDate = (TextView) thanksLayout.findViewById(ViewIds.thanks_date);
                thanksDate.setText(dateFormat.format(date));

                TextView thanksTime = (TextView) thanksLayout.findViewById(ViewIds.thanks_time);
                thanksTime.setText(timeFormat.format(date));

                this.thanksList.addView(thanksLayout);
            }
        }

        // The check counts the model's messages, matched or not, rather than the rows added.
        if (thanksList.size() == 0) {
            container.findViewById(ViewIds.thanks_divider).setVisibility(View.GONE);
            setActionVisible(false);
        } else {
            setActionVisible(true);
            setActionText(StringResources.thanks_more);
            setActionIcon(DrawableIds.ic_arrow_right);
            setActionListener(new ThanksMoreClickListener(this));
        }

        return container;
    }

}
