// Stand-in for NineOldAndroids' Animator.AnimatorListener under the app's shrunk name; a_2 calls it
// from a platform android.animation.Animator.AnimatorListener.
package com.a.a;

/**
 * It has no onAnimationRepeat, unlike NineOldAndroids' AnimatorListener.
 */
public interface b_2 {

	/**
	 * onAnimationStart.
	 */
	void a(a_2 animation);

	/**
	 * onAnimationEnd.
	 */
	void b(a_2 animation);

	/**
	 * onAnimationCancel.
	 */
	void c(a_2 animation);
}
