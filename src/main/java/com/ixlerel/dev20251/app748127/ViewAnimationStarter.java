/*
 * Runnable that starts a given animation on a view when run. It holds the view weakly so a pending
 * run does not keep it alive, and it does nothing once the view is collected.
 */
package com.ixlerel.dev20251.app748127;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class ViewAnimationStarter implements Runnable {
	private final WeakReference<View> viewRef;
	private final Animation animation;

	public ViewAnimationStarter(final View view, final Animation anim) {
		viewRef = new WeakReference<>(view);
		animation = anim;
	}

	@Override public final void run() {
		final View view = viewRef.get();
		final Animation anim = animation;
		if (view != null && anim != null) {
			// Only GONE views are skipped, so INVISIBLE views still start the animation.
			if (view.getVisibility() != View.GONE) {
				view.startAnimation(anim);
			}
		}
	}
}
