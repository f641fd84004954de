/*
 * Builds a square grid with an odd side centered on the center block; the side is ceil(zoomFactor
 * / 0.025 + 1), bumped to odd, so 0.06 gives 4, then 5.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks;

public class SquareBlocksProvider extends AbstractBlocksProvider {

    @Override
    public void computeBlocks() {
        int size = (int) Math.ceil(map.getCurrentLevel().getZoomFactor() / 0.025 + 1.0);
        if (size % 2 == 0) {
            size++;
        }
        int sizeCenter = size / 2;

        addBlockGrid(size, size, sizeCenter, sizeCenter);
    }

    @Override
    public void postProcess() {
    }
}
