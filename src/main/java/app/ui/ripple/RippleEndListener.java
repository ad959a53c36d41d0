/*
 * When the watched animator ends, settles the ripple at both values 1 and cancels running
 * animations. If looping is enabled, it starts a repeating breathing loop that triggers pulses. It
 * then sets state 2 and gives the ripple view focus for accessibility.
 */
package app.ui.ripple;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.accessibility.AccessibilityEvent;

public final class RippleEndListener extends RippleAnimator.RippleAnimatorListener {

	public final RippleAnimator ripple;

	public RippleEndListener(RippleAnimator ripple) {
		this.ripple = ripple;
	}

	@Override
	public void onAnimationEnd(final Animator animator) {
		// Once detached, the finished animator no longer calls this or any other listener.
		animator.removeAllListeners();

		final RippleAnimator rippleAnimator = ripple;
		rippleAnimator.updateAnimation(1f, 1f);
		rippleAnimator.cancelAnimations();

		final RippleAnimator.RippleView rippleView = ripple.rippleView;
		if (rippleView.options.loopAnimationEnabled) {
			rippleAnimator.cancelAnimations();
			// The loop goes 1 → 1.1 → 1 each second and repeats without end (-1 is
			// ValueAnimator.INFINITE), after a 225 ms delay. RippleToggleListener starts the 500
			// ms pulse from 1.1 to 1.6 each time the loop turns downward.
			rippleAnimator.loopAnimator = (ValueAnimator.ofFloat(1f, 1.1F, 1f));
			rippleAnimator.loopAnimator.setInterpolator(rippleView.options.interpolator);
			rippleAnimator.loopAnimator.setDuration(1000);
			rippleAnimator.loopAnimator.setStartDelay(225);
			rippleAnimator.loopAnimator.setRepeatCount(-1);
			rippleAnimator.loopAnimator.addUpdateListener(new RippleToggleListener(rippleAnimator));

			rippleAnimator.pulseAnimator = (ValueAnimator.ofFloat(1.1f, 1.6f));
			rippleAnimator.pulseAnimator.setInterpolator(rippleView.options.interpolator);
			rippleAnimator.pulseAnimator.setDuration(500);
			rippleAnimator.pulseAnimator.addUpdateListener(new RippleAlphaListener(rippleAnimator));
			rippleAnimator.loopAnimator.start();
		}

		rippleAnimator.updateState(2);
		// Focus and a TYPE_VIEW_FOCUSED event follow state 2 in every case, looping or not.
		rippleView.requestFocus();
		rippleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
	}
}
