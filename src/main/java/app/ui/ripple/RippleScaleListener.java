/*
 * Sends every frame's animated float to the ripple's updateAnimation as both arguments, so the two
 * values move together.
 */
package app.ui.ripple;

import android.animation.ValueAnimator;

public final class RippleScaleListener implements ValueAnimator.AnimatorUpdateListener {
	public final RippleAnimator ripple;

	public RippleScaleListener(RippleAnimator ripple) {
		this.ripple = ripple;
	}

	@Override public void onAnimationUpdate(ValueAnimator animator) {
		float value = (float) animator.getAnimatedValue();
		ripple.updateAnimation(value, value);
	}
}
