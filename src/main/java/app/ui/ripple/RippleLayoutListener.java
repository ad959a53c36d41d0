package app.ui.ripple;

import android.view.View;
import android.view.ViewTreeObserver;

public final class RippleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final RippleAnimator ripple;

	public RippleLayoutListener(RippleAnimator ripple) {
		this.ripple = ripple;
	}

	@Override public void onGlobalLayout() {
		// Only update while the target view, if any, is attached to a window.
		View host = ripple.rippleView.options.targetView;
		if (host == null || host.isAttachedToWindow()) {
			ripple.updateLayout();
			// With no reveal animator, apply the same 1,1 values the end listener sets, so the
			// layout is not left mid-animation.
			if (ripple.revealAnimator == null) {
				ripple.updateAnimation(1f, 1f);
			}
		}
	}
}
