/*
 * Drives the ripple shape from the repeating loop animator. It starts the pulse animator each time
 * the loop value turns from rising to falling.
 */
package app.ui.ripple;

import android.animation.ValueAnimator;

import app.options.RippleOptions;

public final class RippleToggleListener implements ValueAnimator.AnimatorUpdateListener {
	/**
	 * This is the direction seen on the previous frame. It starts true because the loop begins
	 * rising from 1.
	 */
	public boolean expanding = true;
	public final RippleAnimator ripple;

	public RippleToggleListener(RippleAnimator ripple) {
		this.ripple = ripple;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		float value = (float) animator.getAnimatedValue();
		boolean nowExpanding = this.expanding;

		float currentValue = ripple.lastLoopValue;
		// The direction flips only when the value moves against it, and equal values keep it. At
		// the 1.1 peak, the first smaller value flips it to false, which starts the pulse.
		if (value < currentValue && nowExpanding) {
			nowExpanding = !nowExpanding;
		} else if (value > currentValue && !nowExpanding) {
			nowExpanding = !nowExpanding;
		}

		// Start a pulse whenever the value turns from growing to shrinking
		final boolean changed = (nowExpanding != expanding);
		if (changed && !nowExpanding) {
			ripple.pulseAnimator.start();
		}

		expanding = nowExpanding;
		// Stored on the ripple so the next frame compares against this one.
		ripple.lastLoopValue = value;

		final RippleAnimator.RippleView view = ripple.rippleView;
		RippleOptions p = view.options;
		p.rippleShape.update(p, value, 1.0f);
		view.invalidate();
	}
}
