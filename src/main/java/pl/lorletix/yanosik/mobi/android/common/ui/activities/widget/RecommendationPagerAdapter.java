/*
 * Supplies the pages of the recommendation widget's ViewPager, one per RecommendationType in the
 * given list, in list order. A rank page shows the current rank, a period label and the change
 * from the previous period. The recommends page shows the recommendation count with a plural-aware
 * label. Each page's view is added to the pager and also serves as the page key, which destroyItem
 * and isViewFromObject rely on.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets.RecommendationWidgetModel;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.Strings;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class RecommendationPagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The order and length of this list set the pages. RecommendationWidgetView adds a type only
     * when its data is present.
     */
    private List<RecommendationType> items;
    /**
     * In this adapter a rank of -1 means no rank is available.
     */
    private RecommendationWidgetModel rankingData;

    public RecommendationPagerAdapter(Context context, RecommendationWidgetModel rankingData, List<RecommendationType> items) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rankingData = rankingData;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(View collection, int position) {
        RecommendationType item = items.get(position);

        Logger.logInfo("RecommendationPagerAdapter - instantiateItem: " + position + " - " + item);

        View view = null;

        // The three rank types share one layout and one pair of arrow drawables. The blocks below
        // differ only in which ranks they read and which label they set.
        if (item == RecommendationType.DAILY
                || item == RecommendationType.WEEKLY || item == RecommendationType.MONTHLY) {
            view = inflater.inflate(Layouts.view_widget_recommendation_rank, null);

            Drawable arrowUpDrawable = context.getResources().getDrawable(DrawableIds.ic_arrow_rank_up_dark);
            Drawable arrowDownDrawable = context.getResources().getDrawable(DrawableIds.ic_arrow_rank_down_dark);

            TextView rank = (TextView) view.findViewById(ViewIds.recommend_rank_value);
            TextView type = (TextView) view.findViewById(ViewIds.recommend_rank_type);
            TextView diff = (TextView) view.findViewById(ViewIds.recommend_rank_diff);

            if (item == RecommendationType.DAILY) {
                rank.setText("#" + rankingData.getTodayRank());
                type.setText(StringResources.recommend_today);
                if (rankingData.getTodayRank() != -1 && rankingData.getYesterdayRank() != -1) {
                    // The change is the previous rank minus the current one, so a lower rank
                    // number counts as a rise. Yesterday 12 and today 8 gives +4 with the up
                    // arrow; yesterday 10 and today 15 gives -5 with the down arrow.
                    long change = rankingData.getYesterdayRank() - rankingData.getTodayRank();
                    if (change > 0) {
                        diff.setText("+" + change);
                        diff.setCompoundDrawablesWithIntrinsicBounds(null, arrowUpDrawable, null, null);
                    } else {
                        // A change of zero also reaches this branch, and it shows -0 with the down
                        // arrow.
                        diff.setText("-" + Math.abs(change));
                        diff.setCompoundDrawablesWithIntrinsicBounds(null, arrowDownDrawable, null, null);
                    }
                } else {
                    // The difference is hidden when either rank is -1, because it cannot be
                    // computed.
                    diff.setVisibility(View.GONE);
                }
            }

            if (item == RecommendationType.WEEKLY) {
                rank.setText("#" + rankingData.getThisWeekRank());
                type.setText(StringResources.recommend_weekly);
                if (rankingData.getThisWeekRank() != -1 && rankingData.getLastWeekRank() != -1) {
                    // Same rule as the daily page: last week's rank minus this week's rank.
                    long change = rankingData.getLastWeekRank() - rankingData.getThisWeekRank();
                    if (change > 0) {
                        diff.setText("+" + change);
                        diff.setCompoundDrawablesWithIntrinsicBounds(null, arrowUpDrawable, null, null);
                    } else {
                        diff.setText("-" + Math.abs(change));
                        diff.setCompoundDrawablesWithIntrinsicBounds(null, arrowDownDrawable, null, null);
                    }
                } else {
                    diff.setVisibility(View.GONE);
                }
            }

            if (item == RecommendationType.MONTHLY) {
                rank.setText("#" + rankingData.getThisMonthRank());
                type.setText(StringResources.recommend_monthly);
                if (rankingData.getThisMonthRank() != -1 && rankingData.getLastMonthRank() != -1) {
                    // Same rule as the daily page: last month's rank minus this month's rank.
                    long change = rankingData.getLastMonthRank() - rankingData.getThisMonthRank();
                    if (change > 0) {
                        diff.setText("+" + change);
                        diff.setCompoundDrawablesWithIntrinsicBounds(null, arrowUpDrawable, null, null);
                    } else {
                        diff.setText("-" + Math.abs(change));
                        diff.setCompoundDrawablesWithIntrinsicBounds(null, arrowDownDrawable, null, null);
                    }
                } else {
                    diff.setVisibility(View.GONE);
                }
            }
        }

        // This check is separate from the rank branch, and the count page inflates its own layout.
        if (item == RecommendationType.RECOMMENDS) {
            view = inflater.inflate(Layouts.view_widget_recommendation_recommends, null);
            // The plural form of the label is chosen by the recommendation count. The count itself
            // goes into a separate text view as plain digits.
            String number = context.getResources().getQuantityString(Strings.recommend_recommends, rankingData.getRecommendCount());
            ((TextView)view.findViewById(ViewIds.recommend_recommends_value)).setText("" + rankingData.getRecommendCount());
            ((TextView)view.findViewById(ViewIds.recommend_recommends_label)).setText(number);
        }

        ((ViewPager) collection).addView(view);

        // Returning the view itself makes it the key the pager later passes to destroyItem and
        // isViewFromObject.
        return view;
    }

    /**
     * Removes the page view that instantiateItem added, using the key it returned.
     */
    @Override
    public void destroyItem(View collection, int position, Object view) {
        ((ViewPager) collection).removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity comparison is enough here, because each page's key is its own view.
        return view == (object);
    }

}
