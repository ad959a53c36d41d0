/*
 * Carries the dialog's activity and the one operation that resets the dialog's ad container.
 */
package ads.appopen

import android.view.View
import com.brarelix.tex.activities.MainActivity
import com.brarelix.tex.databinding.LayoutBackpressAdBinding

/**
 * Holds the activity the exit dialog is shown for.
 */
class AdDialogHelper(val activity: MainActivity) {

    /**
     * JvmStatic lets the Java listeners call clearAdContainer on the class itself.
     */
    companion object {
        /**
         * Empties the dialog's ad container, then shows it only when [visible] is true.
         */
        @JvmStatic
        fun clearAdContainer(binding: LayoutBackpressAdBinding, visible: Boolean) {
            binding.adContainer.removeAllViews()
            // GONE, not INVISIBLE, so a hidden container takes no space.
            binding.adContainer.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
