package app.ui2

import android.graphics.Bitmap
import app.options.BottomSheetDialog
import app.textedit.MenuOptions
import com.brarelix.tex.R
import com.brarelix.tex.activities.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wallpaper.WallpaperChoiceAction

class WallpaperDispatchCoroutine(private val activity: MainActivity) {
	
	/**
	 * Converts the drawing to a Bitmap off the main thread
	 * Shows the "bottomsheet" dialog for the various options
	 */
	
	public suspend operator fun invoke() {
		// The screenshot is built on the Default dispatcher; execution returns to the caller's
		// context before any view is touched.
		val bitmap: Bitmap? = withContext(Dispatchers.Default, ScreenshotBitmapTask(activity))

		// The cursor is restored before the null check, so it reappears whether or not the bitmap
		// was created.
		activity.texEditText.isCursorVisible = true
		if (bitmap == null) {
			activity.showSnackbar(R.string.error_creating_image, null)
			return
		}

		val wallpaperAction = WallpaperAction(activity)
		val optionsMenu = BottomSheetDialog()

		optionsMenu.apply {
			this.activity = this@WallpaperDispatchCoroutine.activity
			listener = null
			setup()
			mode = 3
			state = 1
			setOptions(MenuOptions.wallpaperOptions)

			// Handle Sheet Actions
			choiceAction = WallpaperChoiceAction(this@WallpaperDispatchCoroutine.activity, bitmap, wallpaperAction)

			// The sheet is shown only after its options and choice action are set.
			show()
		}
	}
}
