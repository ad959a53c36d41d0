package app.ui.ripple;

/**
 * Holds a reference to a [RippleAnimator].
 */
public final class RippleHolder {
	public final RippleAnimator ripple;

	/**
	 * Holds only a reference; the ripple is neither created nor started here.
	 */
	public RippleHolder(RippleAnimator ripple) {
		this.ripple = ripple;
	}
}
