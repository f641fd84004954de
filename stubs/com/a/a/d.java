// Stand-in for NineOldAndroids' AnimatorSet under the app's shrunk name; hands on to the platform
// android.animation.AnimatorSet.
package com.a.a;

import android.animation.Animator;
import android.animation.AnimatorSet;

public class d extends a_2 {

	public d() {
		super(new AnimatorSet());
	}

	/**
	 * playTogether.
	 */
	public void a(a_2... items) {
		Animator[] animators = new Animator[items.length];
		for (int i = 0; i < items.length; i++) {
			animators[i] = items[i].animator;
		}
		((AnimatorSet) animator).playTogether(animators);
	}

	/**
	 * setDuration: applies to every animator of the set.
	 */
	public d c(long durationMillis) {
		animator.setDuration(durationMillis);
		return this;
	}
}
