/*
 * Describes one map block to fetch: its block type, the visible block's type, X and Y, and its
 * layer ids. It also carries mutable progress state (status, source, attempts, timestamp,
 * completed) that the queue and loaders update as it moves between stages. Server URLs and the
 * temp, part and meta file paths are all built from the same type key and three block values.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader;

import android.os.Environment;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.DataSource;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks.VisibleBlock;

public class MapRequest {

    private BlockType type;
    private int layer;
    private int position;
    private int count;
    private boolean completed;
    private long timestamp = 0L;
    private DataSource source = DataSource.UNKNOWN;
    private DownloadState status = DownloadState.UNKNOWN;
    /**
     * Starts at 1, and classify allows a version-based refresh only while this is at most 1.
     */
    private int attempts = 1;
    /**
     * Taken from the block as given. DataService skips requests whose list is empty.
     */
    private List<Integer> ids;

    /**
     * layer holds the block's type, position its X and count its Y. The URL and path builders
     * receive them in that order.
     */
    public MapRequest(BlockType type, VisibleBlock block) {
        this.type = type;
        this.layer = block.getType();
        this.position = block.getBlockX();
        this.count = block.getBlockY();
        this.ids = block.getLayers();
    }

    public URL getUrl() throws MalformedURLException {
        String urlAddress = AppRegistry.getServerUrls().getVectorMapTileUrl(type.toKey(), layer, position, count);
        return new URL(urlAddress);
    }

    /**
     * Same tile as getUrl, but through the servlet URL with an added time value.
     */
    public URL getUrlAt(long time) throws MalformedURLException {
        String urlAddress = AppRegistry.getServerUrls().getMapServletTileUrl(type.toKey(), layer, time, position, count);
        return new URL(urlAddress);
    }

    /**
     * Each call rebuilds the path under external storage and returns a new File object for the
     * same location.
     */
    public File getTempFile() {
        String path = Environment.getExternalStorageDirectory().toString()+"/";
        return new File(path + AppRegistry.getUrlBuilder().getTmpTilePath(type.toKey(), layer, position, count));
    }

    /**
     * part is passed to the path builder to name one numbered piece of the tile.
     */
    public File getPartFile(int part) {
        String path = Environment.getExternalStorageDirectory().toString()+"/";
        return new File(path + AppRegistry.getUrlBuilder().getTilePath(type.toKey(), layer, position, count, part));
    }

    public File getMetaFile() {
        String path = Environment.getExternalStorageDirectory().toString()+"/";
        return new File(path + AppRegistry.getUrlBuilder().getMetafilePath(type.toKey(), layer, position, count));
    }

    public BlockType getType() {
        return type;
    }

    public int getLayer() {
        return layer;
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }

    public DataSource getSource() {
        return source;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public int getAttempts() {
        return attempts;
    }

    public DownloadState getStatus() {
        return status;
    }

    public void setSource(DataSource source) {
        this.source = source;
    }

    public void setStatus(DownloadState status) {
        this.status = status;
    }

    public void incrementAttempts() {
        attempts++;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * classify sets this when an outdated file is queued for refresh, and DataService then reports
     * the download as a map update.
     */
    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    @Override
    public String toString() {
        return String.format("%s, pos=%s/%s, layer=%s, status=%s, source=%s", type.toString(), position, count, layer, status.toString(), source.toString());
    }
}
