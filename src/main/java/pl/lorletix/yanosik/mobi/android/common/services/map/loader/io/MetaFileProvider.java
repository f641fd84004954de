/*
 * Returns the request's cached MetaFile, or else reads its meta file from disk and adds the result
 * to the cache; returns null when neither source has it.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.io;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.ObjectCache;

/**
 * Gives the meta file of a request from the cache, else reads it from disk and caches it.
 */
public class MetaFileProvider {

	public static MetaFile getMetaFile(ObjectCache cache, MapRequest request) {
		MetaFile meta = null;
		// A null cache only turns off caching; the disk read still happens.
		if (cache != null) {
			meta = cache.find(request);
		}
		if (meta == null && request.getMetaFile().exists()) {
			meta = MetaFileIO.readMetaFile(request.getMetaFile());
			if (cache != null) {
				cache.add(meta);
			}
		}
		return meta;
	}
}
