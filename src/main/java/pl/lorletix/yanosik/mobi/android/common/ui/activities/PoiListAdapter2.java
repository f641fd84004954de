/*
 * Builds one list row per point of interest for PoiListActivity2. Each call inflates a fresh row.
 * When the item is a Poi, it fills the autostop user's name, group size, destination city, offered
 * money and the profile and call buttons. For every item, it sets the distance text and the
 * direction arrow. The constructor's list is shared with ArrayAdapter, so both see the same
 * entries.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.AbstractPoi;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutoStopUser;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;
import pl.lorletix.yanosik.mobi.android.common.ui.views.Arrow;
import pl.lorletix.yanosik.mobi.android.common.util.DistanceFormatter;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

class PoiListAdapter2
extends ArrayAdapter<AbstractPoi> {

	/**
	 * The same list instance is given to the superclass; getView reads positions from it directly.
	 */
	private List<AbstractPoi> items;
	final PoiListActivity2 owner;

	public PoiListAdapter2(PoiListActivity2 ownerListener, Context context, List<AbstractPoi> items) {
		super(context, Layouts.list_autostop_poi_item, items);
		this.owner = ownerListener;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so a new row is inflated on every call.
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(Layouts.list_autostop_poi_item, parent, false);

		TextView distanceValue = (TextView) rowView.findViewById(ViewIds.poiItem_distance);
		Arrow directionArrow = (Arrow) rowView.findViewById(ViewIds.poiItem_arrow);
		TextView poiName = (TextView) rowView.findViewById(ViewIds.poiItem_name);
		LinearLayout peopleCountContainer = (LinearLayout) rowView.findViewById(ViewIds.poiItem_peopleCountContainer);
		TextView peopleCount = (TextView) rowView.findViewById(ViewIds.poiItem_peopleCount);
		TextView city = (TextView) rowView.findViewById(ViewIds.poiItem_city);
		LinearLayout autostopExtraInfo = (LinearLayout) rowView.findViewById(ViewIds.poiInfo_autostopExtraInfo);
		TextView amountOfMoney = (TextView) rowView.findViewById(ViewIds.poiItem_amountOfMoney);
		ImageView facebookBtn = (ImageView) rowView.findViewById(ViewIds.poiItem_facebookBtn);
		ImageView callBtn = (ImageView) rowView.findViewById(ViewIds.poiItem_callBtn);

		final AbstractPoi poi = items.get(position);
		// Items that are not Poi keep the layout's default texts and images and get no button
		// listeners; only the distance and arrow are set for them.
		if (poi instanceof Poi) {
			Poi autostop = (Poi) poi;
			AutoStopUser autostopUser = autostop.getAutoStopUser();
			poiName.setText(autostopUser.getName());
			// Only groups larger than one get the badge: a count of 3 shows "+3", while a count of
			// 1 or 0 hides the container.
			if (autostopUser.getPeopleCount() > 1) {
				peopleCountContainer.setVisibility(View.VISIBLE);
				peopleCount.setText("+" + autostopUser.getPeopleCount());
			} else {
				peopleCountContainer.setVisibility(View.GONE);
			}
			city.setText(autostopUser.getDestination().getCityName());
			// Zero or a negative amount hides the money block.
			if (autostopUser.getAmountOfMoney() > 0) {
				autostopExtraInfo.setVisibility(View.VISIBLE);
				// Shown as a whole number followed by " zł", so 20 becomes "20 zł".
				amountOfMoney.setText(String.valueOf(autostopUser.getAmountOfMoney()) + " z\u0142");
			} else {
				autostopExtraInfo.setVisibility(View.GONE);
			}

			// A null, empty or "0" id counts as no linked profile and shows the generic user icon.
			// The click listener is attached in either case.
			if (autostopUser.getFacebookId() != null && !autostopUser.getFacebookId().equals("")
						&& !autostopUser.getFacebookId().equals("0")) {
				facebookBtn.setImageResource(DrawableIds.notify_facebook);
			} else {
				facebookBtn.setImageResource(DrawableIds.notify_user);
			}
			facebookBtn.setOnClickListener(new FacebookClickListener(this, autostop));
			callBtn.setOnClickListener(new CallClickListener(this, autostopUser));
		}
		// A new formatter is made for each row. Distance and course come from the item itself.
		distanceValue.setText(new DistanceFormatter().formatDistance(poi.getDistance2()));
		directionArrow.setDirection(poi.getCourse2());
		directionArrow.setDistance(poi.getDistance2());

		return rowView;
	}
}
