/*
 * A LinearLayout that, after XML inflation, inflates R.layout.view_poi_button into itself and
 * binds a name label, a stats label and an icon. bindPoi fills the name from PoiType.getLabel and
 * the icon from getPoiIconRes. setPoiStat and setPoiExtraName share the stats label: one shows a
 * formatted count, the other a padded extra name with its own background. All setters rely on
 * onFinishInflate having run, since the views are looked up only there.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.buttons;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

/**
 * A button representing POI. It shows the POI icon along with the name of POI.
 */
public class PoiButton extends LinearLayout {

    private ImageView imageView;
    private TextView nameView;
    private TextView statsView;

    public PoiButton(Context context) {
        super(context);
    }

    public PoiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The context must be an Activity. Unlike InformButton there is no try/catch here, so
        // another context type fails inflation with a ClassCastException.
        LayoutInflater layoutInflater = ((Activity) getContext()).getLayoutInflater();

        layoutInflater.inflate(R.layout.view_poi_button, this);

        nameView = (TextView) findViewById(R.id.poiButton_name);
        statsView = (TextView) findViewById(R.id.poiButton_stats);
        imageView = (ImageView) findViewById(R.id.poiButton_image);

    }

    public void setPoiName(String name) {
        nameView.setText(name);
    }

    public void setPoiImage(int res) {
        imageView.setImageResource(res);
    }

    public void setPoiStat(int stat) {
        // A zero count hides the label with INVISIBLE rather than GONE, so the label keeps its
        // space in the layout.
        if (stat == 0) {
            Logger.logInfo("stats : invivisible");
            statsView.setVisibility(View.INVISIBLE);
        } else {
            Logger.logInfo("stats : visible");
            statsView.setVisibility(View.VISIBLE);
            statsView.setText(formatStats(stat));
        }
    }

    private String formatStats(int statsValue) {
        // The pattern groups thousands with the default locale's separator; for example, 12345
        // formats as 12,345 under an English locale.
        DecimalFormat formatter = new DecimalFormat("###,###");
        return formatter.format(statsValue);
    }

    public void setPoiExtraName(String poiName) {
        statsView.setVisibility(View.VISIBLE);
        // Spaces pad the name inside the poi_button_navi background. setPoiStat never resets that
        // background, so it stays for later counts.
        statsView.setText(" " + poiName + " ");
        statsView.setBackgroundResource(R.drawable.poi_button_navi);
    }

    public void bindPoi(PoiType poiType, boolean enabled) {
        String poiLabel = poiType.getLabel(getContext());
        nameView.setText(poiLabel);
        setPoiImage(getPoiIconRes(poiType, enabled));
    }

    /**
     * Picks the icon in two steps. An enabled type gets its white variant when
     * APP_ICON_COLOR_SCHEME is 0 and its plain variant under any other scheme. A disabled type
     * falls through to the shared unfocused variant whatever the scheme. SPEED_CAMERA and
     * SECTION_SPEED_CAMERA share the same icons. Any other type returns 0, an id that names no
     * resource.
     */
    public static int getPoiIconRes(PoiType poiType, boolean enabled) {
        if (PreferenceStore.getInt(PreferenceKey.APP_ICON_COLOR_SCHEME) == 0) {
            if (poiType == PoiType.SPEED_CAMERA && enabled) {
                return R.drawable.btn_icon_poi_speed_camera_white;
            }
            if (poiType == PoiType.SECTION_SPEED_CAMERA && enabled) {
                return R.drawable.btn_icon_poi_speed_camera_white;
            }
            if (poiType == PoiType.SPEED_CONTROL && enabled) {
                return R.drawable.btn_icon_poi_mobile_speed_camera_white;
            }
            if (poiType == PoiType.UNDERCOVER && enabled) {
                return R.drawable.btn_icon_poi_patrol_white;
            }
            if (poiType == PoiType.DANGER && enabled) {
                return R.drawable.btn_icon_poi_danger_white;
            }
            if (poiType == PoiType.INSPECTION && enabled) {
                return R.drawable.btn_icon_poi_inspection_white;
            }
        } else {
            if (poiType == PoiType.SPEED_CAMERA && enabled) {
                return R.drawable.btn_icon_poi_speed_camera;
            }
            if (poiType == PoiType.SECTION_SPEED_CAMERA && enabled) {
                return R.drawable.btn_icon_poi_speed_camera;
            }
            if (poiType == PoiType.SPEED_CONTROL && enabled) {
                return R.drawable.btn_icon_poi_mobile_speed_camera;
            }
            if (poiType == PoiType.UNDERCOVER && enabled) {
                return R.drawable.btn_icon_poi_patrol;
            }
            if (poiType == PoiType.DANGER && enabled) {
                return R.drawable.btn_icon_poi_danger;
            }
            if (poiType == PoiType.INSPECTION && enabled) {
                return R.drawable.btn_icon_poi_inspection;
            }
        }
        // These checks are reached by disabled types, and also by enabled types with no coloured
        // icon, which end at 0.
        if (poiType == PoiType.SPEED_CAMERA && !enabled) {
            return R.drawable.btn_icon_poi_speed_camera_unfocused;
        }
        if (poiType == PoiType.SECTION_SPEED_CAMERA && !enabled) {
            return R.drawable.btn_icon_poi_speed_camera_unfocused;
        }
        if (poiType == PoiType.SPEED_CONTROL && !enabled) {
            return R.drawable.btn_icon_poi_mobile_speed_camera_unfocused;
        }
        if (poiType == PoiType.UNDERCOVER && !enabled) {
            return R.drawable.btn_icon_poi_patrol_unfocused;
        }
        if (poiType == PoiType.DANGER && !enabled) {
            return R.drawable.btn_icon_poi_danger_unfocused;
        }
        if (poiType == PoiType.INSPECTION && !enabled) {
            return R.drawable.btn_icon_poi_inspection_unfocused;
        }
        return 0;
    }
}
