package app.ui.extensions

import android.animation.ValueAnimator
import android.widget.RelativeLayout

/**
 *
 * This Extended Class implements the [ValueAnimator.AnimatorUpdateListener]
 * When the [ValueAnimator] changes the values,
 * The animatedValue will be an int.
 * That's why the [view]'s background color is now set to that color
 *
 * @param[view] A [RelativeLayout] view whose background color changes at each update of the animation
 *
 */

class ColorAnimatorUpdateListener(private val view: RelativeLayout) :
    ValueAnimator.AnimatorUpdateListener {
    /**
     * Pair with an int-valued animator such as ValueAnimator.ofArgb or ofInt.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Any other value type fails this cast with a ClassCastException on the first frame.
        view.setBackgroundColor(animator.animatedValue as Int)
    }
}
