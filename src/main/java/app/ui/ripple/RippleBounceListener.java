package app.ui.ripple;

import android.animation.ValueAnimator;

public final class RippleBounceListener implements ValueAnimator.AnimatorUpdateListener {
	public final RippleAnimator ripple;

	public RippleBounceListener(RippleAnimator ripple) {
		this.ripple = ripple;
	}

	@Override public void onAnimationUpdate(ValueAnimator animator) {
		// At value 0.5 the scale is 1.125, while the second argument passes 0.5 through unchanged.
		float value = (float) animator.getAnimatedValue();
		// Scale goes from 1.25 down to 1 as the value goes from 0 to 1.
		ripple.updateAnimation((1.0F - value) / 4.0F + 1.0F, value);
	}
}
