/*
 * Carries the two counts from onCountsChanged onto the UI thread; the inUse and inView values
 * arrive as width and height and are passed on in that order.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

class MapSizeRunnable implements Runnable {

  final LocationListener2 owner;
  private final int width;
  private final int height;

  MapSizeRunnable(LocationListener2 owner, int width, int height) {
    this.owner = owner;
    this.width = width;
    this.height = height;
  }

  @Override
  public void run() {
    owner.owner.onMapSizeChanged(width, height);
  }

}
