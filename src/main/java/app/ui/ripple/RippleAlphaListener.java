/*
 * Grows the ripple shape's radius and fades its alpha as the pulse value rises.
 */
package app.ui.ripple;

import android.animation.ValueAnimator;

import app.focal.RippleShape;

public final class RippleAlphaListener implements ValueAnimator.AnimatorUpdateListener {
	public final RippleAnimator ripple;

	public RippleAlphaListener(RippleAnimator ripple) {
		this.ripple = ripple;
	}

	@Override public void onAnimationUpdate(ValueAnimator animator) {
		float value = (float) animator.getAnimatedValue();
		RippleShape shape = ripple.rippleView.options.rippleShape;
		shape.radius = shape.baseRadius * value;
		// For the 1.1 to 1.6 pulse, the alpha factor falls from 1.0 to 0. For example, 1.35 gives
		// (0.25)*2 = 0.5 of baseAlpha.
		shape.alpha = (int) (shape.baseAlpha * ((1.6F - value) * 2.0F));
	}
}
