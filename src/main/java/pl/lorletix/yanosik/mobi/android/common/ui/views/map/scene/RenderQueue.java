/*
 * Keeps meshes sorted by DrawOrderComparator under a lock on the node list, and holds back the
 * release of textured nodes until a GL10 is supplied. Removing nodes through removeOverlapping or
 * clear disposes plain meshes at once but puts TexturedNode instances in pendingRelease.
 * releasePending must then run with the GL context to free their textures and dispose them.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class RenderQueue {
    private final List<Mesh> nodes = new LinkedList<Mesh>();
    private final List<TexturedNode> pendingRelease = new ArrayList<TexturedNode>();

    public void add(Mesh node) {
        synchronized (nodes) {
            nodes.add(node);
            // Re-sorts the whole list on every insertion, so get() always sees draw order.
            Collections.sort(nodes, new DrawOrderComparator());
        }
    }

    /**
     * Returns null instead of throwing for an index outside 0..size()-1.
     */
    public Mesh get(int index) {
        synchronized (nodes) {
            if (index >= 0 && index < nodes.size())
                return nodes.get(index);
            else
                return null;
        }
    }

    public void removeOverlapping(Occluder owner) {
        synchronized (nodes) {
            // Walks backwards so that removing index i doesn't shift entries not yet visited.
            for (int i = nodes.size() - 1; i >= 0; i--) {
                Mesh node = nodes.get(i);
                if (node != null) {
                    Occluder tmp = node.getOwner();

                    // Nodes without an owner are never removed here.
                    if (tmp != null && tmp.overlaps(owner))
                        removeAt(i);
                }
            }
        }
    }

    /**
     * Callers must hold the nodes lock; both callers do.
     */
    private void removeAt(int index) {
        if (index >= 0 && index < nodes.size()) {
            Mesh node = nodes.remove(index);

            // Textured nodes are released later, when a GL context is passed to releasePending
            if (node instanceof TexturedNode) {
                synchronized (pendingRelease) {
                    pendingRelease.add((TexturedNode) node);
                }
            } else node.dispose();
        }
    }

    /**
     * Must run on the thread that owns the GL context, since each node frees its texture through
     * gl.
     */
    public void releasePending(GL10 gl) {
        synchronized (pendingRelease) {
            for (TexturedNode node : pendingRelease)
                node.releaseResources(gl);

            pendingRelease.clear();
        }
    }

    /**
     * Copies and clears this list under its own lock, then releases that lock before taking the
     * target's, so the two locks are never held together.
     */
    public void moveAllTo(RenderQueue queue) {
        List<Mesh> moved;
        synchronized (nodes) {
            moved = new ArrayList<Mesh>(nodes);
            nodes.clear();
        }
        // Nodes are appended to the target under the target's lock and the target is re-sorted.
        synchronized (queue.nodes) {
            queue.nodes.addAll(moved);
            Collections.sort(queue.nodes, new DrawOrderComparator());
        }
    }

    public int size() {
        synchronized (nodes) {
            return nodes.size();
        }
    }

    public void clear() {
        synchronized (nodes) {
            for (int i = nodes.size() - 1; i >= 0; i--)
                removeAt(i);

            nodes.clear();
        }
    }
}
