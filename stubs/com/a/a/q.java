// Stand-in for NineOldAndroids' ObjectAnimator under the app's shrunk name; hands on to the platform
// android.animation.ObjectAnimator.
package com.a.a;

import android.animation.ObjectAnimator;

public class q extends a_2 {

	private q(ObjectAnimator animator) {
		super(animator);
	}

	/**
	 * ofFloat: animates the named float property of target through the given values.
	 */
	public static q a(Object target, String propertyName, float[] values) {
		return new q(ObjectAnimator.ofFloat(target, propertyName, values));
	}

	/**
	 * setDuration.
	 */
	public q e(long durationMillis) {
		animator.setDuration(durationMillis);
		return this;
	}
}
