/*
 * Holder for one guide row. Values are set once in the constructor and read through getters, since
 * there are no setters.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

/**
 * One row of the guide list: the instruction text (HTML), the road number shown in the badge,
 * the distance to the manoeuvre and the manoeuvre icon.
 */
public class GuideItem {
    /**
     * Text with HTML markup, meant to be rendered as HTML rather than shown raw.
     */
    private String htmlText;
    private String roadNumber;
    /**
     * Already formatted distance text, not a number.
     */
    private String distance;
    /**
     * A drawable resource id.
     */
    private int iconRes;

    public GuideItem(String htmlText, String roadNumber, String distance, int iconRes) {
        this.htmlText = htmlText;
        this.roadNumber = roadNumber;
        this.distance = distance;
        this.iconRes = iconRes;
    }

    public String getHtmlText() {
        return htmlText;
    }

    public String getRoadNumber() {
        return roadNumber;
    }

    public String getDistance() {
        return distance;
    }

    public int getIconRes() {
        return iconRes;
    }
}
