// Stand-in for EcoGallery's EcoGalleryAdapterView under the app's shrunk name: the adapter view that
// reports item clicks to a j; EcoGallery is one.
package us.feras.ecogallery;

import android.widget.Adapter;

public interface g<T extends Adapter> {
}
