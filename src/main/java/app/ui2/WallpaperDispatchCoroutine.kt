package app.ui2

import android.graphics.Bitmap
import app.textedit.MenuOptions
import com.brarelix.tex.R
import com.brarelix.tex.activities.MainActivity
import com.maxkeppeler.sheets.option.DisplayMode
import com.maxkeppeler.sheets.option.OptionSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wallpaper.WallpaperChoiceAction

class WallpaperDispatchCoroutine(private val activity: MainActivity) {
	
	/**
	 * Converts the drawing to a Bitmap off the main thread
	 * Shows the "bottomsheet" dialog for the various options
	 */
	
	/** The block a launch runs: this coroutine. */
	fun block(): suspend CoroutineScope.() -> Unit = { invoke() }

	public suspend operator fun invoke() {
		// The screenshot is built on the Default dispatcher; execution returns to the caller's
		// context before any view is touched.
		val bitmap: Bitmap? = withContext(Dispatchers.Default, ScreenshotBitmapTask(activity, null) as suspend CoroutineScope.() -> Bitmap?)

		// The cursor is restored before the null check, so it reappears whether or not the bitmap
		// was created.
		activity.getTexEditText().isCursorVisible = true
		if (bitmap == null) {
			activity.showSnackbar(R.string.error_creating_image, null)
			return
		}

		val wallpaperAction = WallpaperAction(activity)
		val optionsMenu = OptionSheet()

		optionsMenu.apply {
			this.windowContext = this@WallpaperDispatchCoroutine.activity
			displayToolbar(false)
			columns(3)
			displayMode(DisplayMode.GRID_VERTICAL)
			with(MenuOptions.wallpaperOptions)

			// Handle Sheet Actions
			onPositive(WallpaperChoiceAction(this@WallpaperDispatchCoroutine.activity, bitmap, wallpaperAction))

			// The sheet is shown only after its options and choice action are set.
			show()
		}
	}
}
