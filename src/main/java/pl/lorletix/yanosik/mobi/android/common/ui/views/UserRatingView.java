/*
 * Shows a rating given in half-star units as five star images. After inflation fills this layout
 * from view_user_rating, setRating splits the value into full stars and an optional half star. It
 * then sets each of the five ImageViews to the full, half or empty drawable loaded in the
 * constructor.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pl.lorletix.yanosik.mobi.android.R;

public class UserRatingView extends LinearLayout {

	/**
	 * Inflating with this as root returns this view, so ratingContainer refers to this layout. It
	 * stays null until onFinishInflate, so setRating must run after inflation.
	 */
	private LinearLayout ratingContainer;
	private Drawable fullStar;
	private Drawable halfStar;
	private Drawable emptyStar;

	public UserRatingView(Context context) {
		super(context);
		fullStar = getContext().getResources().getDrawable(
				R.drawable.ic_user_rating_full);
		halfStar = getContext().getResources().getDrawable(
				R.drawable.ic_user_rating_half);
		emptyStar = getContext().getResources().getDrawable(
				R.drawable.ic_user_rating_empty);
	}

	public UserRatingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		fullStar = getContext().getResources().getDrawable(
				R.drawable.ic_user_rating_full);
		halfStar = getContext().getResources().getDrawable(
				R.drawable.ic_user_rating_half);
		emptyStar = getContext().getResources().getDrawable(
				R.drawable.ic_user_rating_empty);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		ratingContainer = (LinearLayout) li.inflate(R.layout.view_user_rating,
				this);
	}

	/**
	 * Example: rating 7 gives 3.5 stars.
	 */
	private float toFloatStars(int rating) {
		return rating / 2.0f;
	}

	private int toFullStars(int rating) {
		// Integer division truncates toward zero: 7 gives 3.
		return rating / 2;
	}

	private boolean hasHalfStar(int rating) {
		// True for odd positive ratings: 7 gives 3.5 - 3 = 0.5. For -1 the difference is -0.5, so
		// it is false.
		return toFloatStars(rating) - toFullStars(rating) > 0.0f;
	}

	public void setRating(int rating) {
		ImageView iv1 = (ImageView) ratingContainer
				.findViewById(R.id.user_rating_1);
		ImageView iv2 = (ImageView) ratingContainer
				.findViewById(R.id.user_rating_2);
		ImageView iv3 = (ImageView) ratingContainer
				.findViewById(R.id.user_rating_3);
		ImageView iv4 = (ImageView) ratingContainer
				.findViewById(R.id.user_rating_4);
		ImageView iv5 = (ImageView) ratingContainer
				.findViewById(R.id.user_rating_5);

		int full = toFullStars(rating);
		boolean half = hasHalfStar(rating);

		// The case is the number of full stars; the next image gets the half star if there is one,
		// and the rest are empty. Rating 11 gives five full stars and drops the half. Ratings of
		// 12 or more match no case and leave the images as they were.
		switch (full) {
		case 0:
			if (half) {
				iv1.setImageDrawable(halfStar);
			} else {
				iv1.setImageDrawable(emptyStar);
			}
			iv2.setImageDrawable(emptyStar);
			iv3.setImageDrawable(emptyStar);
			iv4.setImageDrawable(emptyStar);
			iv5.setImageDrawable(emptyStar);
			break;
		case 1:
			iv1.setImageDrawable(fullStar);
			if (half) {
				iv2.setImageDrawable(halfStar);
			} else {
				iv2.setImageDrawable(emptyStar);
			}
			iv3.setImageDrawable(emptyStar);
			iv4.setImageDrawable(emptyStar);
			iv5.setImageDrawable(emptyStar);
			break;
		case 2:
			iv1.setImageDrawable(fullStar);
			iv2.setImageDrawable(fullStar);
			if (half) {
				iv3.setImageDrawable(halfStar);
			} else {
				iv3.setImageDrawable(emptyStar);
			}
			iv4.setImageDrawable(emptyStar);
			iv5.setImageDrawable(emptyStar);
			break;
		case 3:
			iv1.setImageDrawable(fullStar);
			iv2.setImageDrawable(fullStar);
			iv3.setImageDrawable(fullStar);
			if (half) {
				iv4.setImageDrawable(halfStar);
			} else {
				iv4.setImageDrawable(emptyStar);
			}
			iv5.setImageDrawable(emptyStar);
			break;
		case 4:
			iv1.setImageDrawable(fullStar);
			iv2.setImageDrawable(fullStar);
			iv3.setImageDrawable(fullStar);
			iv4.setImageDrawable(fullStar);
			if (half) {
				iv5.setImageDrawable(halfStar);
			} else {
				iv5.setImageDrawable(emptyStar);
			}
			break;
		case 5:
			iv1.setImageDrawable(fullStar);
			iv2.setImageDrawable(fullStar);
			iv3.setImageDrawable(fullStar);
			iv4.setImageDrawable(fullStar);
			iv5.setImageDrawable(fullStar);
			break;
		}
	}
}
