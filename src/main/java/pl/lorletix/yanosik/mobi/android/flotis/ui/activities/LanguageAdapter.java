/*
 * Feeds the language chooser list with one row per entry in the activity's static languageNames.
 * Each row is inflated from list_language_view and shows the flag resource at the same index in
 * languageFlags, so the two lists must keep the same length and order.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.flotis.R;

class LanguageAdapter extends BaseAdapter {

	final LanguageChoserActivity activity;
	
	LanguageAdapter(LanguageChoserActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.languageNames.size();
	}

	@Override
	public Object getItem(int i) {
		// No item object or stable id is supplied; the click listener reads languageNames by
		// position instead.
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {

		// A new row is inflated on every call and the recycled view is ignored, so each row is
		// built fresh.
		view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.list_language_view, null);

		ImageView languageImage = (ImageView) view.findViewById(R.id.language_image);
		languageImage.setImageResource(activity.languageFlags.get(i));

		TextView languageText = (TextView) view.findViewById(R.id.language_text);
		languageText.setText(activity.languageNames.get(i));

		return view;
	}

}
