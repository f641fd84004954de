// Stand-in for Picasso's RequestCreator, which the app's calls chain on without naming it; hands on
// to com.squareup.picasso.RequestCreator.
package com.c.b;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

public class RequestChain {
	private final RequestCreator creator;

	RequestChain(RequestCreator creator) {
		this.creator = creator;
	}

	/**
	 * placeholder.
	 */
	public RequestChain a(int placeholderResId) {
		creator.placeholder(placeholderResId);
		return this;
	}

	/**
	 * error.
	 */
	public RequestChain b(int errorResId) {
		creator.error(errorResId);
		return this;
	}

	/**
	 * transform.
	 */
	public RequestChain a(bb transformation) {
		creator.transform(transformation);
		return this;
	}

	/**
	 * fit: resizes the image to the target view's bounds.
	 */
	public RequestChain a() {
		creator.fit();
		return this;
	}

	/**
	 * centerCrop.
	 */
	public RequestChain c() {
		creator.centerCrop();
		return this;
	}

	/**
	 * centerInside.
	 */
	public RequestChain d() {
		creator.centerInside();
		return this;
	}

	/**
	 * into: loads the image asynchronously into the view.
	 */
	public void a(ImageView target) {
		creator.into(target);
	}
}
