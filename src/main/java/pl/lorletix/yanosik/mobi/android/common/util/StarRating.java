/*
 * Helps display ratings on five star ImageViews. The numeric helpers split an int into its exact
 * half and its truncated half, while showRating picks filled, half and empty drawables inside a
 * view that holds the five rating stars.
 */
package pl.lorletix.yanosik.mobi.android.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

/**
 * Helper class to show star rating.
 */
public class StarRating {
    /**
     * Exact half of the rating, e.g. 7 gives 3.5.
     */
    public static float halfAsFloat(int rating) {
        return (float) rating / 2;
    }

    /**
     * Integer division truncates toward zero, e.g. 7 gives 3 and -3 gives -1.
     */
    public static int halfRounded(int rating) {
        return rating / 2;
    }

    /**
     * True only for odd positive ratings: 7 gives 3.5 - 3 = 0.5. Odd negatives give -0.5 and even
     * values give 0, so both return false.
     */
    public static boolean hasHalfStar(int rating) {
        return halfAsFloat(rating) - halfRounded(rating) > 0;
    }

    /**
     * For rating n from 0 to 4, stars 1 to n are filled and star n+1 is half when view is true,
     * empty otherwise; the remaining stars are empty. For example, 2 with view true gives filled,
     * filled, half, empty, empty. Values outside 0 to 5 match no case and leave the stars
     * unchanged.
     */
    public static void showRating(Context context, View v, int rating, boolean view) {
        // v must contain all five star ids; a missing one is null and fails when its image is set.
        ImageView star1 = (ImageView) v.findViewById(ViewIds.poiAlert_ratingStar1);
        ImageView star2 = (ImageView) v.findViewById(ViewIds.poiAlert_ratingStar2);
        ImageView star3 = (ImageView) v.findViewById(ViewIds.poiAlert_ratingStar3);
        ImageView star4 = (ImageView) v.findViewById(ViewIds.poiAlert_ratingStar4);
        ImageView star5 = (ImageView) v.findViewById(ViewIds.poiAlert_ratingStar5);

        // Drawables are loaded again on every call and shared by all stars that show the same
        // state.
        Drawable emptyStar = context.getResources().getDrawable(DrawableIds.rating_star_empty);
        Drawable filledStar = context.getResources().getDrawable(DrawableIds.rating_star_filled);
        Drawable halfStar = context.getResources().getDrawable(DrawableIds.rating_star_half);

        switch (rating) {
            case 0:
                if (view) {
                    star1.setImageDrawable(halfStar);
                } else {
                    star1.setImageDrawable(emptyStar);
                }
                star2.setImageDrawable(emptyStar);
                star3.setImageDrawable(emptyStar);
                star4.setImageDrawable(emptyStar);
                star5.setImageDrawable(emptyStar);
                break;
            case 1:
                star1.setImageDrawable(filledStar);
                if (view) {
                    star2.setImageDrawable(halfStar);
                } else {
                    star2.setImageDrawable(emptyStar);
                }
                star3.setImageDrawable(emptyStar);
                star4.setImageDrawable(emptyStar);
                star5.setImageDrawable(emptyStar);
                break;
            case 2:
                star1.setImageDrawable(filledStar);
                star2.setImageDrawable(filledStar);
                if (view) {
                    star3.setImageDrawable(halfStar);
                } else {
                    star3.setImageDrawable(emptyStar);
                }
                star4.setImageDrawable(emptyStar);
                star5.setImageDrawable(emptyStar);
                break;
            case 3:
                star1.setImageDrawable(filledStar);
                star2.setImageDrawable(filledStar);
                star3.setImageDrawable(filledStar);
                if (view) {
                    star4.setImageDrawable(halfStar);
                } else {
                    star4.setImageDrawable(emptyStar);
                }
                star5.setImageDrawable(emptyStar);
                break;
            case 4:
                star1.setImageDrawable(filledStar);
                star2.setImageDrawable(filledStar);
                star3.setImageDrawable(filledStar);
                star4.setImageDrawable(filledStar);
                if (view) {
                    star5.setImageDrawable(halfStar);
                } else {
                    star5.setImageDrawable(emptyStar);
                }
                break;
            // A full rating fills every star and ignores view.
            case 5:
                star1.setImageDrawable(filledStar);
                star2.setImageDrawable(filledStar);
                star3.setImageDrawable(filledStar);
                star4.setImageDrawable(filledStar);
                star5.setImageDrawable(filledStar);
                break;
        }
    }
}
