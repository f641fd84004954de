// Stand-in for NineOldAndroids' Animator under the app's shrunk name; hands on to the platform
// android.animation.Animator it wraps.
package com.a.a;

import android.animation.Animator;

public abstract class a_2 {
	final Animator animator;

	a_2(Animator animator) {
		this.animator = animator;
	}

	/**
	 * start.
	 */
	public void a() {
		animator.start();
	}

	/**
	 * setStartDelay.
	 */
	public void b(long delayMillis) {
		animator.setStartDelay(delayMillis);
	}

	/**
	 * addListener: the listener is told about this wrapper, not the platform animator.
	 */
	public void a(final b_2 listener) {
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				listener.a(a_2.this);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				listener.b(a_2.this);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				listener.c(a_2.this);
			}

			// Repeats are dropped here, unlike NineOldAndroids, whose listeners get
			// onAnimationRepeat.
			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
	}
}
