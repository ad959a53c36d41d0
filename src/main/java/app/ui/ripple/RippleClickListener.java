/*
 * On a click, first triggers the target view's own click handling when a target is set, then
 * notifies the ripple view's click listener.
 */
package app.ui.ripple;

import android.view.View;

import app.options.RippleOptions;

public final class RippleClickListener implements View.OnClickListener {
	public final RippleAnimator.RippleView rippleView;

	public RippleClickListener(RippleAnimator.RippleView rippleView) {
		this.rippleView = rippleView;
	}

	@Override public void onClick(View view) {
		RippleOptions p = rippleView.options;
		View host = p.targetView;
		if (host != null) {
			host.callOnClick();
		}
		rippleView.clickListener.onClicked();
	}
}
