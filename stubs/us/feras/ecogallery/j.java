// Stand-in for EcoGallery's EcoGalleryAdapterView.OnItemClickListener under the app's shrunk name.
package us.feras.ecogallery;

import android.view.View;

public interface j {

	/**
	 * onItemClick: position is the item's index in the adapter, id its row id.
	 */
	void a(g<?> parent, View view, int position, long id);
}
