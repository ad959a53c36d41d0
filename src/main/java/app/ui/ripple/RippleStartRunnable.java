/*
 * When run, sets the ripple's state to 9 and then calls finish, in that order.
 */
package app.ui.ripple;

public final class RippleStartRunnable implements Runnable {
	public final RippleAnimator ripple;

	public RippleStartRunnable(RippleAnimator ripple) {
		this.ripple = ripple;
	}

	@Override public void run() {
		ripple.updateState(9);
		ripple.finish();
	}
}
