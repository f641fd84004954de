// Stand-in for EcoGallery: a horizontally scrolling gallery of adapter items, built on the
// platform's android.widget.Gallery, reporting item clicks to a j.
package us.feras.ecogallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;

/**
 * Shows adapter items in the platform Gallery, unlike EcoGallery, which builds on its own
 * adapter-view classes instead.
 */
public class EcoGallery extends Gallery implements g<SpinnerAdapter> {

	public EcoGallery(Context context) {
		super(context);
	}

	public EcoGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EcoGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * setOnItemClickListener: null removes the listener.
	 */
	public void setOnItemClickListener(final j listener) {
		if (listener == null) {
			super.setOnItemClickListener(null);
			return;
		}
		super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				listener.a(EcoGallery.this, view, position, id);
			}
		});
	}
}
