/*
 * Applies a chosen color to the main activity: mode 1 recolors the editor text, and any other mode
 * tints the activity and fades the container background to that color over 250 ms.
 */
package app.ui2

import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import app.ui.extensions.ColorAnimatorUpdateListener
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.brarelix.tex.activities.MainActivity

class ColorTransitionLambda(private val mode: Int, private val activity: MainActivity) : (Int) -> Unit {

	public override operator fun invoke(value: Int) {
		with(activity) {
			if (mode != 1) {
				applyTint(value)

				val layout = getContainer()

				val valueAnim = ValueAnimator()
				// The start color is read from the background, which must be a ColorDrawable here.
				valueAnim.setObjectValues((layout.background as ColorDrawable).color, value)
				valueAnim.apply {
					setEvaluator(ArgbEvaluatorCompat())
					duration = 250L
					addUpdateListener(ColorAnimatorUpdateListener(layout))
					start()
				}
			} else getTexEditText().setTextColor(value)
		}
	}
}
