/*
 * Builds the dashboard card showing a car's inspection and insurance due dates, with a warning
 * when either is at most 14 days away or past. The constructor inflates the layout once and keeps
 * its views. buildContent needs a car-details model. It first applies any received reply, copying
 * its timestamp into the date named by the reason. It then writes both dates, counts days from
 * today's midnight and picks the warning texts. A zero timestamp means a date is unset, and a
 * placeholder is shown instead. The date labels and the action row get listener objects that hold
 * this view.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets.CarDetailsWidgetModel;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class CarDetailsWidgetView extends CardWidgetView {

    private ProgressBar inspectionProgress;
    private ProgressBar insuranceProgress;
    private LinearLayout container;
    private TextView inspectionWarning;
    private TextView insuranceWarning;
    private TextView inspectionDate;
    private TextView insuranceDate;
    DatePickerDialog.OnDateSetListener inspectionDateSetListener;
    DatePickerDialog.OnDateSetListener insuranceDateSetListener;

    public CarDetailsWidgetView(Context context) {
        super(context);
        // Inflated without a parent. buildContent returns this same container every time, so later
        // builds update the existing views.
        container = (LinearLayout) LayoutInflater.from(context).inflate(Layouts.view_widget_car_details, null);
        inspectionWarning = (TextView) container.findViewById(ViewIds.car_details_inspection_warning);
        insuranceWarning = (TextView) container.findViewById(ViewIds.car_details_insurance_warning);
        inspectionDate = (TextView) container.findViewById(ViewIds.car_details_inspection);
        inspectionProgress = (ProgressBar) container.findViewById(ViewIds.car_details_inspection_progerss);
        insuranceDate = (TextView) container.findViewById(ViewIds.car_details_insurance);
        insuranceProgress = (ProgressBar) container.findViewById(ViewIds.car_details_insurance_progerss);
    }

    @Override
    protected View buildContent() {
        // The model must be of the car-details type before the cast below; any other type throws
        // IllegalArgumentException.
        if (getModel().getWidgetType() != WidgetType.CAR_DETAILS_WIDGET) {
            throw new IllegalArgumentException();
        }

        final CarDetailsWidgetModel model = (CarDetailsWidgetModel) getModel();
        Logger.logInfo("CarDetailsWidgetView - " + model.toString());

        // For a received reply with a true status, the reason "inspection" or "insurance" picks
        // which date takes the timestamp, and any other reason changes neither date. A false
        // status shows a short error toast. In both cases the progress bars are hidden and the
        // date labels shown.
        if(model.isReceived()) {
            if (model.isStatus()) {
                if (model.getReason().equals("inspection")) {
                    model.setInspectionDate(new Date(model.getTimestamp()));
                } else if (model.getReason().equals("insurance")) {
                    model.setInsuranceDate(new Date(model.getTimestamp()));
                }
            } else {
                Toast.makeText(getContext(), StringResources.services_error_title, Toast.LENGTH_SHORT).show();
            }
            insuranceDate.setVisibility(View.VISIBLE);
            inspectionDate.setVisibility(View.VISIBLE);
            inspectionProgress.setVisibility(View.GONE);
            insuranceProgress.setVisibility(View.GONE);
        }

        setTitle(StringResources.car_details_title);

        // The card becomes collapsible, starting collapsed, only when both dates are set; the
        // warning check below can expand it again.
        if (model.getInspectionDate().getTime() != 0 && model.getInsuranceDate().getTime() != 0) {
            setExpandable(true);
            setCollapsed(true);
        }

        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        inspectionDate.setText(format.format(model.getInspectionDate()));
        insuranceDate.setText(format.format(model.getInsuranceDate()));

        // Counting from midnight today gives whole days. A due date tomorrow at midnight gives 1,
        // today gives 0 and yesterday gives -1.
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, 0);
        time.set(Calendar.MINUTE, 0);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);

        long inspectionDiff = toDays(model.getInspectionDate().getTime() - time.getTime().getTime());
        long insuranceDiff = toDays(model.getInsuranceDate().getTime() - time.getTime().getTime());

        Logger.logInfo("CarDetailsWidget - inspectionDiff: " + inspectionDiff);
        Logger.logInfo("CarDetailsWidget - insuranceDiff: " + insuranceDiff);


        // Either date at most 14 days away or past expands the card. Days 1 to 14 choose the
        // nearly-outdated text with the count, 0 chooses just-outdated, and a negative value
        // chooses outdated with its absolute value, so -3 shows 3.
        if (inspectionDiff <= 14 || insuranceDiff <= 14) {
            setCollapsed(false);

            if(inspectionDiff <= 14 && inspectionDiff > 0){
                inspectionWarning.setText(Html.fromHtml(getContext().getResources().getString(StringResources.car_details_inspection_nearly_outdated, inspectionDiff)));
            }
            if(inspectionDiff == 0){
                inspectionWarning.setText(Html.fromHtml(getContext().getResources().getString(StringResources.car_details_inspection_just_outdated)));
            }
            if(inspectionDiff < 0){
                inspectionWarning.setText(Html.fromHtml(getContext().getResources().getString(StringResources.car_details_inspection_outdated, Math.abs(inspectionDiff))));
            }
            if(insuranceDiff <= 14 && insuranceDiff > 0){
                insuranceWarning.setText(Html.fromHtml(getContext().getResources().getString(StringResources.car_details_insurance_nearly_outdated, insuranceDiff)));
            }
            if(insuranceDiff == 0){
                insuranceWarning.setText(Html.fromHtml(getContext().getResources().getString(StringResources.car_details_insurance_just_outdated)));
            }
            if(insuranceDiff < 0){
                insuranceWarning.setText(Html.fromHtml(getContext().getResources().getString(StringResources.car_details_insurance_outdated, Math.abs(insuranceDiff))));
            }


            if(inspectionDiff <= 14){
                inspectionWarning.setVisibility(View.VISIBLE);
            }else{
                inspectionWarning.setVisibility(View.GONE);
            }
            if(insuranceDiff <= 14){
                insuranceWarning.setVisibility(View.VISIBLE);
            }else{
                insuranceWarning.setVisibility(View.GONE);
            }
        } else {
            inspectionWarning.setVisibility(View.GONE);
            insuranceWarning.setVisibility(View.GONE);
        }

        // An unset date would give a large negative day count and an overdue warning, so the
        // warning is hidden here and the placeholder replaces the formatted epoch date.
        if(model.getInspectionDate().getTime() == 0){
            inspectionWarning.setVisibility(View.GONE);
            inspectionDate.setText("dd.mm.yyyy");
        }
        if(model.getInsuranceDate().getTime() == 0){
            insuranceWarning.setVisibility(View.GONE);
            insuranceDate.setText("dd.mm.yyyy");
        }

        // Each date label gets its own listener class, and the action row gets a third; all three
        // receive this view.
        inspectionDate.setOnClickListener(new CarDetailsDateClickListener(this));
        insuranceDate.setOnClickListener(new CarDetailsTimeClickListener(this));
        setActionVisible(true);
        setActionText(StringResources.car_details_fvat_gasoline);
        setActionIcon(DrawableIds.ic_arrow_right);
        setActionListener(new CarDetailsOpenClickListener(this));

        return container;
    }

    /**
     * Divides by 86,400,000 ms per day; Java integer division truncates toward zero, so -1.5 days
     * gives -1 and 13.9 days gives 13.
     */
    private long toDays(long x) {
        return x / (24 * 60 * 60 * 1000);
    }
}
