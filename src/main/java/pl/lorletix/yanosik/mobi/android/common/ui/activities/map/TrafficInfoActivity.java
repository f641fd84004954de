/*
 * Legend screen for traffic colours. onCreate fills a LinearLayout with one inflated row per speed
 * band, slowest first, from below 10 km/h to over 90 km/h. Each row shows the band's colour in
 * both TrafficColor.getColor variants next to the speed text. The close button just finishes the
 * activity.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TrafficColor;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.AppActivity;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class TrafficInfoActivity extends AppActivity
{
    private LinearLayout legendLayout;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_traffic_info);
        
        this.legendLayout = ((LinearLayout)findViewById(ViewIds.trafficInfo_layout));
        
        // Rows appear in call order, so reordering these lines reorders the legend.
        addLegendItem(TrafficColor.BLACK, "< 10 km/h");
        addLegendItem(TrafficColor.RED, "10 - 19 km/h");
        addLegendItem(TrafficColor.ORANGE_1, "20 - 29 km/h");
        addLegendItem(TrafficColor.ORANGE_3, "30 - 54 km/h");
        addLegendItem(TrafficColor.GREEN_1, "55 - 69 km/h");
        addLegendItem(TrafficColor.GREEN_3, "70 - 90 km/h");
        addLegendItem(TrafficColor.BLUE, "> 90 km/h");
    }

    private void addLegendItem(TrafficColor color, String speed)
    {
        LayoutInflater scrollPanel = (LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the item's root layout attributes are not applied; addView below
        // gives the row the LinearLayout's default parameters.
        View legendItem = scrollPanel.inflate(Layouts.traffic_info_item, null);
        
        // getColor(false) and getColor(true) give the two colour variants shown side by side.
        int colorInt = color.getColor(false);
        int colorNightInt = color.getColor(true);
        
        legendItem.findViewById(ViewIds.traffic_info_color_1).setBackgroundColor(colorInt);
        legendItem.findViewById(ViewIds.traffic_info_color_2).setBackgroundColor(colorNightInt);
        
        // Each container takes the opposite variant from its swatch: layout_color_1 gets the
        // getColor(true) value while the color_1 swatch has getColor(false), and layout_color_2 is
        // the reverse.
        View layoutColor1 = legendItem.findViewById(ViewIds.traffic_info_layout_color_1);
        layoutColor1.setBackgroundColor(colorNightInt);
        
        View layoutColor2 = legendItem.findViewById(ViewIds.traffic_info_layout_color_2);
        layoutColor2.setBackgroundColor(colorInt);
        
        TextView textView = (TextView)legendItem.findViewById(ViewIds.traffic_info_speed);
        textView.setText(speed);
        
        this.legendLayout.addView(legendItem);
    }

    public void onClose(View v)
    {
        finish();
    }
}
