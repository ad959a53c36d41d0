/*
 * Drives the main editing screen: a text field over a colored container, with buttons for color,
 * text size and saving. onCreate inflates the binding, paints a random shaded background, wires
 * the buttons and tints them to match. A coroutine started in init runs once the activity is
 * created; it sets up the database, ads, the update check and the back-press dialog and, on API
 * 31+, restores the item the view model kept across a recreation. saveShare renders the screen to
 * a PNG and shares it or saves it to Pictures/TexWalls, and saveState packs the current text,
 * font, size and colors into an item kept in and inserted through the view model. getContainer,
 * getTexEditText and containerColor all read viewBinding, so nothing may call them before onCreate
 * has inflated it.
 */
package com.brarelix.tex.activities

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.util.TypedValueCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.lp
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.brarelix.tex.BuildConfig
import com.brarelix.tex.R
import com.brarelix.tex.database.HistoryDatabase
import com.brarelix.tex.databinding.ActivityMainBinding
import com.brarelix.tex.databinding.LayoutBackpressAdBinding
import ads.appopen.AdDialogHelper
import ads.AdDialogShowListener
import ads.appopen.AppOpenAdHelper
import ads.ExitClickListener
import ads.StayClickListener
import app.main.MainActivity2
import colors.ColorUtils
import contract.ResultContract
import com.brarelix.tex.database.model.TexModal as Tex
import palette.ColorPalette
import splash.SplashCondition
import tasks.UpdateInfoListener
import timer.ActionCountDownTimer
import app.ui2.ActivityResultHandler
import app.ui2.ClickHandler
import app.ui2.OpenClickListener
import app.ui2.ResetFlagAction
import app.ui2.ScreenshotBitmapTask
import app.ui2.SettingsClickListener
import app.ui2.ShowAppOpenAdAction
import app.ui2.TextSizeClickListener
import update.UpdateHelper
import app.utils.AdManager
import app.utils.AppUtils
import app.viewmodel.TexViewModel
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builds on MainActivity2 and overrides its handleBackPress to show an exit confirmation dialog.
 */
class MainActivity : MainActivity2() {

    // Set once the share sheet has been opened.
    @JvmField
    var awaitingSettingsReturn = false

    /**
     * Assigned only inside the init coroutine, so handleBackPress needs that coroutine to have run
     * first.
     */
    lateinit var backPressDialog: AdDialogHelper
    lateinit var viewBinding: ActivityMainBinding
    /**
     * Asset path of the current typeface, or "default" for the system font; saveState copies it
     * into each item and the restore path reads it back.
     */
    @JvmField
    var fontPath: String = "default"
    @JvmField
    val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Cleared in onCreate for benchmark builds, removed ads or a missing app-open manager; nothing
     * here sets it back to true.
     */
    var adsEnabled = true
    val viewModel: TexViewModel by viewModels()
    /**
     * Lazy, so the helper is built on first use inside the init coroutine, once the activity
     * exists.
     */
    val updateHelper by lazy { UpdateHelper(this) }
    @JvmField
    val permissionLauncher = registerForActivityResult(ResultContract(), ActivityResultHandler(this))

    init {
        // This will only be executed ONCE unless the
        // main activity is re-created, either by system or explicitly.
        lifecycleScope.launchWhenCreated {
            HistoryDatabase.getInstance(application)
            AdManager.initialize(this@MainActivity)
            updateHelper.updateManager.value.appUpdateInfo
                .addOnSuccessListener(UpdateInfoListener(updateHelper))

            backPressDialog = AdDialogHelper(activity = this@MainActivity)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // A view model outlives recreation. On a first launch configuration is still null,
                // so it is stored and nothing is restored. On a recreation it is already set, so
                // the last saved currentItem is applied back to the views.
                if (viewModel.configuration == null)
                    viewModel.configuration = resources.configuration
                else viewModel.currentItem?.let { tex ->
                    getTexEditText().apply {
                        setText(tex.text)
                        // saveState stored this size in sp, and this setter takes sp, so the size
                        // comes back unchanged.
                        textSize = tex.textSize

                        setTextColor(tex.textColor)
                        // An empty or "default" font yields a null typeface, which the text view
                        // treats as the system default.
                        typeface = if (tex.font != "" && tex.font != "default")
                            Typeface.createFromAsset(
                                assets,
                                tex.font
                            ) else null

                        fontPath = tex.font
                    }
                    getContainer().setBackgroundColor(tex.backgroundColor)

                    // containerColor reads the background just set above, so the buttons are
                    // tinted to the restored color.
                    applyTint(containerColor)

                    // If the color-only mode was applied
                    if (tex.colorOnly) {
                        // Color-only mode hides the editor and shows a blinking label instead.
                        getTexEditText().visibility = View.GONE

                        viewBinding.colorOnlyText.apply {
                            visibility = View.VISIBLE
                            startBlinkAnimation(this)
                        }
                    }
                }

            }
        }
    }

    fun getTexEditText() = viewBinding.texEditText

    fun isColorOnlyTextVisible() = viewBinding.colorOnlyText.visibility == View.VISIBLE

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash stays up while SplashCondition holds; installSplashScreen has to come before
        // super.onCreate.
        installSplashScreen().setKeepOnScreenCondition(SplashCondition(this))

        super.onCreate(savedInstanceState)

        // No app-open ad countdown for benchmark builds, removed ads or a missing ad manager.
        if (BuildConfig.BUILD_TYPE.equals("benchmark", ignoreCase = true) || isAdRemoved() || AppOpenAdHelper.appOpenAdManager == null) {
            adsEnabled = false
        } else {
            val showAppOpenAdAction = ShowAppOpenAdAction(this@MainActivity)
            val resetFlagAction = ResetFlagAction(this@MainActivity)
            ActionCountDownTimer(
                resetFlagAction,
                showAppOpenAdAction,
                2500,
                100
            ).start()
        }

        // Inflate Layout binding
        viewBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Each fresh creation picks a random palette color, shaded, and on API 31+ a recreation
        // then repaints it with the restored background.
        val backgroundColor = ColorUtils.shadeColor(ColorPalette.colors.random(ColorPalette.randomGenerator()))
        getContainer().setBackgroundColor(backgroundColor)

        viewBinding.color.setOnClickListener(ClickHandler(0, this))
        viewBinding.minus.setOnClickListener(TextSizeClickListener(this))
        viewBinding.save.setOnClickListener(OpenClickListener(this))

        // This must follow setBackgroundColor, because containerColor casts the container
        // background to ColorDrawable.
        applyTint(containerColor)
    }

    fun saveShare(shouldShare: Boolean) {
        // The caret is hidden so it does not appear in the captured image, then shown again once
        // capture returns, whatever the result.
        getTexEditText().isCursorVisible = false
        lifecycleScope.launch {

            // The capture runs on the Default dispatcher, and withContext resumes on the main
            // thread for the view and snackbar work that follows.
            val screenshotBitmap = withContext(Dispatchers.Default, ScreenshotBitmapTask(this@MainActivity, null) as suspend CoroutineScope.() -> Bitmap?)
            getTexEditText().isCursorVisible = true

            if (screenshotBitmap == null) showSnackbar(R.string.error_creating_image, null)
            else {
                var status: Boolean
                // The name is "texwalls_" plus the current millis, and createTempFile adds random
                // digits before ".png"; file.name is reused as the saved name.
                val fileName = "texwalls_${System.currentTimeMillis()}"
                val file = File.createTempFile(fileName, ".png").apply {
                    FileOutputStream(this).use { outputStream ->
                        screenshotBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        outputStream.flush()
                    }
                }

                if (shouldShare) {
                    status = true
                    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val packageName = "${this@MainActivity.packageName}.fileprovider"
                        FileProvider.getUriForFile(
                            this@MainActivity,
                            packageName,
                            file
                        )
                    } else Uri.fromFile(file)

                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "image/*"
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    // Without this grant the receiving app could not read the content URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(Intent.createChooser(shareIntent, "Share via"))
                } else {
                    // Through API 29 the image is copied directly into the public
                    // Pictures/TexWalls folder and scanned so galleries list it; newer versions
                    // insert it through MediaStore.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        val sdCardDirectory = Environment.getExternalStorageDirectory()
                        val saveDirectory = File(sdCardDirectory, "/Pictures/TexWalls/")

                        if (!saveDirectory.exists()) saveDirectory.mkdirs()
                        val destinationFile = File(saveDirectory, file.name)
                        status = try {
                            // copyTo does not overwrite, so an existing target throws and is
                            // reported as not saved.
                            file.copyTo(destinationFile)
                            MediaScannerConnection.scanFile(
                                this@MainActivity,
                                arrayOf(destinationFile.absolutePath), null, null
                            )
                            true
                        } catch (e: Exception) {
                            false
                        }
                    } else {
                        // The extension of a name like "texwalls_123.png" is "png", which maps to
                        // "image/png".
                        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            file.name.substringAfterLast('.', "")
                        )
                        val externalUri =
                            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                        // Index 0 holds the collection URI as a string, parsed back below; the
                        // other entries are column names used as ContentValues keys.
                        val keyArray = arrayOf(
                            externalUri.toString(),
                            MediaStore.Images.Media.MIME_TYPE,
                            MediaStore.Images.Media.DATE_ADDED,
                            MediaStore.Images.Media.DISPLAY_NAME,
                            MediaStore.Images.Media.RELATIVE_PATH
                        )

                        val mediaFile = Uri.parse(keyArray[0])
                        val values = ContentValues()
                        values.put(keyArray[1], mimeType)
                        values.put(keyArray[2], System.currentTimeMillis())
                        values.put(keyArray[3], file.name)
                        // RELATIVE_PATH "Pictures/TexWalls/" puts the image in the same folder the
                        // older path writes to.
                        values.put(keyArray[4], Environment.DIRECTORY_PICTURES + "/TexWalls/")
                        // Any exception from insert or the stream copy reports failure.
                        // So does a null from insert or openOutputStream: nothing was written.
                        status = try {
                            contentResolver.insert(mediaFile, values)?.let {
                                file.inputStream().use { fis ->
                                    contentResolver.openOutputStream(it)?.use { fos ->
                                        fis.copyTo(fos)
                                    }
                                }
                            } ?: error("The image was not written")
                            true
                        } catch (e: Exception) {
                            false
                        }
                    }
                }

                // Only saving shows a result snackbar; sharing shows none.
                if (status && !shouldShare) showSnackbar(R.string.image_saved, null)
                else if (!shouldShare) showSnackbar(R.string.image_not_saved, null)
                // True only after a share, which onResume reads; a save sets it back to false.
                awaitingSettingsReturn = shouldShare
            }
        }
        // Runs right away, while the capture coroutine may still be working, so the state is saved
        // as it was when the user tapped.
        saveState()
    }

    fun saveState() {
        // In color-only mode the text is stored as empty.
        val text = if (getTexEditText().visibility == View.VISIBLE) {
            val editable = getTexEditText().text
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // With this flag each line becomes its own paragraph, keeping line breaks and
                // spans in the stored HTML.
                Html.toHtml(editable, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
            } else Html.toHtml(editable)
        } else ""

        // The textSize getter returns pixels, but the setter used on restore takes sp. Dividing by
        // density converts, e.g. 48px / 3.0 = 16, restored as 16sp.
        // pxToSp does that at font scale 1 and also takes out any other font scale, as the setter
        // applies it.
        val textSize = TypedValueCompat.pxToSp(getTexEditText().textSize, getTexEditText().context.resources.displayMetrics)
        // The id is the hash of all fields joined by commas, so two identical states get the same
        // id.
        val id = "$text,$fontPath,${isColorOnlyTextVisible()},$textSize,$containerColor,${getTexEditText().currentTextColor}".hashCode()
        val item = Tex(
            text,
            fontPath,
            isColorOnlyTextVisible(),
            textSize,
            containerColor,
            getTexEditText().currentTextColor,
            id.toLong()
        )
        // currentItem is what the init block applies again after a recreation.
        viewModel.currentItem = item
        viewModel.viewModelScope.launch {
            viewModel.insertTex(item)
        }
    }

    fun applyTint(color: Int) {
        // The buttons get a further shade of the given color, so they stand out against the
        // container.
        val colorStateList = ColorUtils.toColorStateList(ColorUtils.shadeColor(color))
        viewBinding.minus.backgroundTintList = colorStateList
        viewBinding.color.backgroundTintList = colorStateList
        viewBinding.save.backgroundTintList = colorStateList
    }

    // When permission request is "denied", we'll show a snackBar for User to Grant it from Settings.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request 101 is handled; an empty result, which happens when the request is
        // cancelled, does nothing.
        if (requestCode == 101) {
            if (grantResults.isNotEmpty()) {
                // When granted, the save is retried at once.
                if (grantResults.first() == PackageManager.PERMISSION_GRANTED) saveShare(false)
                else {
                    // We'll show a SnackBar for the settings
                    val settingsIntent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val uri = Uri.fromParts("package", packageName, null)
                    settingsIntent.data = uri

                    // Grant permission from settings
                    showSnackbar(R.string.grant_permission_from_settings) {
                        val packageManager: PackageManager = packageManager
                        // The Settings action and long duration are added only if some activity
                        // can open the app settings; otherwise it stays a short snackbar without
                        // an action.
                        if (settingsIntent.resolveActivity(packageManager) != null) {
                            setDuration(Snackbar.LENGTH_LONG)
                            setAction(R.string.settings, SettingsClickListener(settingsIntent, this@MainActivity))
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Back from the share sheet: after a short delay, flag the app-open ad as already showing.
        if (awaitingSettingsReturn && !AppOpenAdHelper.isShowingAd) {
            lp.c(1250L) {
                // Clearing the flag means later resumes do not run this again until the next
                // share.
                awaitingSettingsReturn = false
                AppOpenAdHelper.isShowingAd = true
            }
        }
    }

    // System bars setup
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            val decorView = window.decorView
            val statusBarViewController = WindowInsetsControllerCompat(window, decorView)

            statusBarViewController.apply {
                setAppearanceLightNavigationBars(true)
                setAppearanceLightStatusBars(true)
            }

            // Content is drawn behind the system bars, whose light appearance gives dark icons.
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
    }

    // Shows the exit confirmation dialog with an ad container.
    override fun handleBackPress() {
        val dialog = backPressDialog
        // Any old parent is cleared so the root can be set as the dialog's view.
        val binding = LayoutBackpressAdBinding.inflate(dialog.activity.layoutInflater)
        (binding.root.parent as? ViewGroup)?.removeAllViews()

        val builder = MaterialAlertDialogBuilder(dialog.activity)
        builder.setMessage("Sure to exit the app?")
        builder.setCancelable(false)

        builder.setPositiveButton("Exit", ExitClickListener(dialog))
        builder.setNegativeButton("Stay", StayClickListener(dialog, binding))

        val alertDialog = builder.create()

        AdDialogHelper.clearAdContainer(binding, false)

        alertDialog.run {
            // The view is set after create and before the dialog is shown, and the ad container
            // work waits for the show listener.
            setView(binding.root)
            setOnShowListener(AdDialogShowListener(alertDialog, binding, dialog))
        }

        // Buttons take the current container color, read through containerColor.
        AppUtils.tintDialogButtons(alertDialog, dialog.activity.containerColor)
    }

    val containerColor: Int
        get() = (getContainer().background as ColorDrawable).color

    fun getContainer() = viewBinding.container

    fun showSnackbar(message: Int, action: (Snackbar.() -> Unit)?) {
        Snackbar.make(viewBinding.root, message, Snackbar.LENGTH_SHORT).apply {
            // The anchor keeps the snackbar above the button panel. The optional action runs with
            // the snackbar as its receiver before show, so it can add an action or change the
            // duration.
            setAnchorView(viewBinding.buttonPanel)
            action?.invoke(this)
        }.show()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun startBlinkAnimation(view: TextView) {
            // The alpha goes from 0 to 1 over 1000 ms after a 20 ms offset, then reverses,
            // repeating with no end.
            val anim = AlphaAnimation(0f, 1f).apply {
                duration = 1000
                startOffset = 20
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            }
            view.animation = anim
        }
    }
}
