/*
 * A textured node that draws itself and then every mesh in its own RenderQueue, in the queue's
 * sorted order.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene;

import javax.microedition.khronos.opengles.GL10;

public class QueueGroup extends TexturedNode {
    private RenderQueue queue = new RenderQueue();

    @Override
    public void draw(GL10 gl) {
        super.draw(gl);

        synchronized (queue) {
            for (int i = 0; i < queue.size(); i++) {
                Mesh node = queue.get(i);
                // RenderQueue.get returns null for an index out of range; such entries are
                // skipped.
                if (node != null) node.draw(gl);
            }
        }
    }

    public RenderQueue getQueue() {
        synchronized (queue) {
            return queue;
        }
    }

    @Override
    public void dispose() {
        // Clearing moves textured children to the queue's pending list, and their textures are
        // freed only when releasePending is called on getQueue().
        super.dispose();

        synchronized (queue) {
            queue.clear();
        }
    }
}
