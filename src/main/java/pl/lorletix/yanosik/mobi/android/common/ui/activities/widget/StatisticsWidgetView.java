/*
 * Card widget showing statistics totals and a per-day distance chart. buildContent fills the
 * total, today, last-10 and last-30 figures from the StatisticsWidgetModel and draws the last-ten
 * chart. The two buttons redraw the chart through loadChart for the last-ten range or the longer
 * range. loadChart matches records by day against a fixed window that ends yesterday, and days
 * without a record get zero.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets.StatisticsWidgetModel;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;
import pl.lorletix.yanosik.mobi.android.common.services.statistics2.StatisticsRecord;
import pl.lorletix.yanosik.mobi.android.common.services.statistics2.StatisticsType;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard.SaveTracksActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.LightChartView;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class StatisticsWidgetView extends CardWidgetView {

    private LinearLayout rootView;
    private TextView tracksCountText;
    private TextView firstStatText;
    private TextView secondStatText;
    private TextView thirdStatText;

    private LightChartView chart;
    private Button detailsButton;
    private Button historyButton;

    public StatisticsWidgetView(Context context) {
        super(context);
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(Layouts.view_widget_statistics, null);
        tracksCountText = (TextView) rootView.findViewById(ViewIds.statistics_total);
        firstStatText = (TextView) rootView.findViewById(ViewIds.statistics_today);
        secondStatText = (TextView) rootView.findViewById(ViewIds.statistics_last10days);
        thirdStatText = (TextView) rootView.findViewById(ViewIds.statistics_last30days);
        chart = (LightChartView) rootView.findViewById(ViewIds.statistics_chartView);
        detailsButton = (Button) rootView.findViewById(ViewIds.statistics_last10Button);
        historyButton = (Button) rootView.findViewById(ViewIds.statistics_last30Button);
    }

    /**
     * Starts SaveTracksActivity, passing the URL from getLoginByTokenUrl(4) as the yanosik24_url
     * extra.
     */
    final void openWebsite() {
        Intent saveTracksIntent = new Intent(getContext(), SaveTracksActivity.class);
        String yanosik24_url = AppRegistry.getServerUrls().getLoginByTokenUrl(4);
        saveTracksIntent.putExtra("yanosik24_url", yanosik24_url);
        getContext().startActivity(saveTracksIntent);
    }

    /**
     * Draws one chart slot per day: 10 slots for LAST_10 and 30 for any other type.
     */
    final void loadChart(StatisticsType type, List<StatisticsRecord> statistics) {
        List<StatisticsRecord> records = filterRecords(type, statistics);

        int recordCount = StatisticsType.LAST_10 == type ? 10 : 30;

        float[] chartData = new float[recordCount];
        String[] chartLabels = new String[recordCount];

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM", Locale.getDefault());

        // Records are keyed by day and month only. Two records on the same dd/MM, even from
        // different years, collide, and the later one in the list wins. A date that fails to parse
        // is logged and skipped.
        Map<String, StatisticsRecord> groupedRecords = new HashMap<String, StatisticsRecord>();
        for (StatisticsRecord record : records) {
            try {
                String key = outputFormat.format(inputFormat.parse(record.date));
                groupedRecords.put(key, record);
            } catch (ParseException e) {
                Logger.logException(e);
            }
        }

        // The walk starts recordCount days back and moves one day per slot, so the window ends
        // yesterday and today has no slot. With LAST_10, slot 0 is ten days ago and slot 9 is
        // yesterday.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -recordCount);
        for (int i = 0; i < recordCount; i++) {
            String date = outputFormat.format(new Date(calendar.getTimeInMillis()));
            // A day without a record still gets its label, with a distance of 0.
            if (groupedRecords.containsKey(date)) {
                StatisticsRecord record = groupedRecords.get(date);
                chartData[i] = (float) record.distance;
                chartLabels[i] = date;
            } else {
                chartData[i] = 0;
                chartLabels[i] = date;
            }

            calendar.add(Calendar.DATE, +1);
        }

        if (chartData.length > 0) {
            chart.setChartData(chartData);
            chart.setChartLabels(chartLabels);
        }
    }

    /**
     * Gives the start index of the last ten entries. 25 records give 15, so entries 15 to 24
     * remain; fewer than 10 records give 0, so all are kept.
     */
    private int lastTenOffset(int recordCount) {
        return (recordCount < 10) ? 0 : recordCount - 10;
    }

    /**
     * For LAST_10, returns a subList view of the last ten list entries, chosen by list position
     * rather than by date. Kept records whose dates fall outside the day window are not drawn.
     * Other types get the list unchanged.
     */
    private List<StatisticsRecord> filterRecords(StatisticsType type, List<StatisticsRecord> records) {
        if (StatisticsType.LAST_10 == type) {
            return records.subList(lastTenOffset(records.size()), records.size());
        } else {
            return records;
        }
    }

    @Override
    protected View buildContent() {
        // Models of any other widget type are rejected with IllegalArgumentException, and the cast
        // below relies on this check.
        if (getModel().getWidgetType() != WidgetType.STATISTICS_WIDGET) {
            throw new IllegalArgumentException();
        }
        StatisticsWidgetModel model = (StatisticsWidgetModel) getModel();

        setTitle(StringResources.statistics_title);

        // The ###,### pattern groups thousands with the default locale's separator; in an English
        // locale, 1234567 becomes 1,234,567.
        tracksCountText.setText(new DecimalFormat("###,###").format(model.getTotal()));

        // intValue truncates toward zero, so 12.9 is shown as 12.
        firstStatText.setText(String.format(Locale.getDefault(), "%d", Double.valueOf(model.getToday()).intValue()));
        secondStatText.setText(String.format(Locale.getDefault(), "%d", Double.valueOf(model.getLast10()).intValue()));
        thirdStatText.setText(String.format(Locale.getDefault(), "%d", Double.valueOf(model.getLast30()).intValue()));

        // The chart starts in the last-ten view, and the buttons attached below can switch it.
        loadChart(StatisticsType.LAST_10, model.getStatisticsList());

        // Each listener keeps this build's model, so a later click charts that model's statistics
        // list.
        detailsButton.setOnClickListener(new LastTenClickListener(this, model));
        historyButton.setOnClickListener(new RangeClickListener(this, model));

        // Makes the card's action visible, then sets its saved-tracks text, icon and click
        // listener.
        setActionVisible(true);
        setActionText(StringResources.statistics_saved_tracks);
        setActionIcon(DrawableIds.ic_chmurka);

        setActionListener(new RefreshClickListener(this));

        return rootView;
    }
}
