// Stand-in for Picasso's Transformation under the app's shrunk name; the real transform and key
// hand on to a(Bitmap) and a().
package com.c.b;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public interface bb extends Transformation {

	/**
	 * transform: returns the new bitmap; the source must be recycled when a new one is made.
	 */
	Bitmap a(Bitmap source);

	/**
	 * key: identifies the transformation in the memory cache.
	 */
	String a();

	@Override
	default Bitmap transform(Bitmap source) {
		return a(source);
	}

	@Override
	default String key() {
		return a();
	}
}
