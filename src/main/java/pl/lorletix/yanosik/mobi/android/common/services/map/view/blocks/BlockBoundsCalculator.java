/*
 * Computes a bounding box around a list of visible blocks by converting every layer of each block
 * to cell coordinates at the given zoom and tracking the smallest and largest longitude and
 * latitude. The box is then widened by one step on its upper side. A null list yields a new
 * BoundingBox whose min and max are never set.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.TileMath;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route.BoundingBox;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

public class BlockBoundsCalculator {

    public static BoundingBox computeBounds(List<VisibleBlock> blocks, int zoom) {
        BoundingBox bounds = new BoundingBox();
        if (blocks != null) {
            // Locks the list itself, so any code that also synchronizes on this list cannot change
            // it while the loop runs.
            synchronized (blocks) {
                Coordinates min = new Coordinates();
                Coordinates max = new Coordinates();
                double step = TileMath.getLatStep(zoom);

                // Compute bounds
                for (VisibleBlock block : blocks) {
                    for (int layer : block.getLayers()) {
                        double tempLongitude = TileMath.getLonFromCell(block.getBlockX(),
                                layer, zoom);
                        double tempLatitude = TileMath.getLatFromCell(block.getBlockY(),
                                layer, zoom);
                        // Boundaries - lower for the bottom
                        if (min.getLongitude() == 0 || tempLongitude < min.getLongitude()) {
                            min.setLongitude(tempLongitude);
                        }
                        if (min.getLatitude() == 0 || tempLatitude < min.getLatitude()) {
                            min.setLatitude(tempLatitude);
                        }
                        if (tempLongitude > max.getLongitude()) {
                            max.setLongitude(tempLongitude);
                        }
                        if (tempLatitude > max.getLatitude()) {
                            max.setLatitude(tempLatitude);
                        }
                    }
                }

                // Add size of the map square (cell + 1)
                max.setLongitude(max.getLongitude() + step);
                max.setLatitude(max.getLatitude() + step);

                bounds.setMin(min);
                bounds.setMax(max);
            }
        }
        return bounds;
    }

}
