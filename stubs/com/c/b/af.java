// Stand-in for Picasso's entry point under the app's shrunk name; hands on to
// com.squareup.picasso.Picasso.
package com.c.b;

import android.content.Context;

import com.squareup.picasso.Picasso;

import java.io.File;

public class af {
	private final Picasso picasso;

	private af(Picasso picasso) {
		this.picasso = picasso;
	}

	/**
	 * with: the one shared Picasso of the application.
	 */
	public static af a(Context context) {
		return new af(Picasso.with(context));
	}

	/**
	 * load from a URL, a content URI or a file path.
	 */
	public RequestChain a(String path) {
		return new RequestChain(picasso.load(path));
	}

	/**
	 * load from a file.
	 */
	public RequestChain a(File file) {
		return new RequestChain(picasso.load(file));
	}
}
