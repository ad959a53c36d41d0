/*
 * Passes each animated value of a reveal animator to updateAnimation as both arguments, driving
 * the ripple frame by frame.
 */
package app.ui.ripple;

import android.animation.ValueAnimator;

public final class RippleRevealListener implements ValueAnimator.AnimatorUpdateListener {
	public final RippleAnimator ripple;

	public RippleRevealListener(RippleAnimator ripple) {
		this.ripple = ripple;
	}

	@Override public void onAnimationUpdate(ValueAnimator animator) {
		float value = (float) animator.getAnimatedValue();
		ripple.updateAnimation(value, value);
	}
}
