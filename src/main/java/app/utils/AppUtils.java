package app.utils;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;

import com.brarelix.tex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.WeakHashMap;

import kotlinx.coroutines.internal.Symbol;

import kotlin.jvm.internal.Intrinsics;

/**
 * A collection of utility methods related to the App
 */
public final class AppUtils {

    /**
     * Adds [exception] to the suppressed exceptions of [e], unless both are the same
     */
    public static void addSuppressedException(Throwable e, Throwable exception) {
        Intrinsics.checkNotNullParameter(e, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (e != exception) {
            e.addSuppressed(exception);
        }
    }

    /**
     * Tint the buttons inside the dialog with particular color
     *
     * @param buttonColor the [Int] color to use for buttons
     */
    public static void tintDialogButtons(
            AlertDialog dialog,
            int buttonColor
    ) {

        // Lighten the color a bit, except for #7986CB
        if (buttonColor == Color.parseColor("#7986CB")) {
            // Do nothing
        } else {
            buttonColor = ColorUtils.blendARGB(buttonColor, Color.WHITE, (1.0f / 4.0f));
        }

        // The [ColorStateList] to set for the buttons
        ColorStateList buttonColors = ColorStateList.valueOf(buttonColor);

        // Show the dialog first
        dialog.show();

        // Modify the Positive Button & its Text Color
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setAllCaps(false);
        positiveButton.setBackgroundColor(Color.TRANSPARENT);
        positiveButton.setTextColor(buttonColors);

        // Modify the Negative Button & its Text Color
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setAllCaps(false);
        negativeButton.setBackgroundColor(Color.TRANSPARENT);
        negativeButton.setTextColor(buttonColors);

        // In case you have Neutral button, lets change it's color too
        Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        neutralButton.setAllCaps(false);
        neutralButton.setBackgroundColor(Color.TRANSPARENT);
        neutralButton.setTextColor(buttonColors);

    }

    /**
     * Tint the buttons inside the dialog with particular color
     * created from the dialog builder
     *
     * @param holder the [AlertDialog.Builder] that builds the dialog
     * @param buttonColor the [Int] color to use for buttons
     */
    public static void tintDialogFromHolder(
            AlertDialog.Builder holder,
            int buttonColor
    ) {

        // The dialog is shown as a side effect of tinting.
        tintDialogButtons(
                holder.create(),
                buttonColor
        );

    }

    /**
     * Draws the laid out [RelativeLayout] into a new ARGB_8888 bitmap.
     *
     * @param relativeLayout the layout to draw
     * @return the drawn bitmap
     * @throws IllegalStateException if the view is not laid out
     */
    public static Bitmap drawToBitmap2(
            RelativeLayout relativeLayout
    ) {

        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Intrinsics.checkNotNullParameter(config, "config");

        if (!relativeLayout.isLaidOut()) {
            throw new IllegalStateException("View needs to be laid out before calling drawToBitmap()");
        }

        // The bitmap takes the view's current width and height. A view laid out with a zero width
        // or height makes createBitmap throw.
        Bitmap bitmap =
                Bitmap.createBitmap(
                        relativeLayout.getWidth(),
                        relativeLayout.getHeight(),
                        config
                );
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(width, height, config)");

        Canvas canvas = new Canvas(bitmap);
        // Shifting by the negative scroll offset captures the visible area rather than the content
        // origin.
        canvas.translate(-relativeLayout.getScrollX(), -relativeLayout.getScrollY());

        relativeLayout.draw(canvas);

        return bitmap;
    }

    /**
     * Compares a string with a char sequence, ignoring the case of ASCII letters only.
     */
    public static boolean equalsIgnoreCaseAscii(String a, CharSequence b) {
        // a.length() is read before the identity check, so a null a throws even when b is also
        // null.
        int len = a.length();
        if (a == b) {
            return true;
        }
        if (len == b.length()) {
            for (int i = 0; i < len; i++) {
                char c1 = a.charAt(i);
                char c2 = b.charAt(i);
                if (c1 == c2) {
                    continue;
                }
                // OR-ing with 32 lowercases ASCII letters. The 97..122 range check stops pairs
                // such as '@' (64) and '`' (96) from matching, since 64 | 32 = 96.
                char clower1 = (char) (c1 | 32);
                char clower2 = (char) (c2 | 32);
                if (clower1 != clower2 || clower1 < 97 || clower1 > 122) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Gets a readable stack trace from an [Exception]
     *
     * @return a string which would represent a stack trace
     */
    public static String stackTraceToString(Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * Returns a file with the specified [fileName] within the directory [dirName] inside [baseDir].
     *
     * Note that if the directory doesn't exist, it will be created.
     *
     * @param dirName Name of the directory
     * @param fileName Name of the file
     * @param baseDir Directory that holds [dirName]
     *
     * @return a File object, or null if either name is empty
     */
    public static File resolveFile(
            String dirName,
            String fileName,
            File baseDir
    ) {
        // TextUtils.isEmpty also treats null as empty, so a null name returns null too.
        if (TextUtils.isEmpty(dirName) || TextUtils.isEmpty(fileName)) return null;
        return new File(getOrCreateDirectory(baseDir, dirName), fileName);
    }

    /**
     * Get an existing directory inside [baseDir] or create it if it doesn't already exist.
     *
     * @return The directory, or null if [dirName] is empty.
     */
    public static File getOrCreateDirectory(
            final File baseDir,
            final String dirName
    ) {
        if (TextUtils.isEmpty(dirName)) return null;
        // A null baseDir is accepted by File and resolves dirName on its own.
        final File directory = new File(baseDir, dirName);
        ensureDirectory(directory,  /* replaceFile = */false);
        return directory;
    }

    /**
     * Ensure a directory structure at a location in the file system.
     *
     * @param directory   The directory which should be created.
     * @param replaceFile Whether to delete a file that exists at that location and is not a directory.
     */
    public static void ensureDirectory(File directory, boolean replaceFile) {
        // With replaceFile false and a plain file already at the path, mkdirs() is never called
        // and the path stays a file.
        if (replaceFile && directory.exists() && !directory.isDirectory()) {
            directory.delete();
        }
        if (!directory.exists()) {
            directory.mkdirs();
        }
    }

    /**
     * Returns the string with the ASCII letters a-z turned to uppercase.
     */
    public static String toUpperAscii(String a) {
        int len = a.length();
        for (int i = 0; i < len; i++) {
            char c = a.charAt(i);
            boolean beginningTestSucceeded = c >= 'a' && c <= 'z';
            // XOR with 32 flips case, for example 'a' (97) becomes 'A' (65). The array is copied
            // only at the first letter that changes, so a string without lowercase letters is
            // returned as the same instance.
            char result = (char) (c ^ (1 << 5));
            if (beginningTestSucceeded) {
                char[] aArray = a.toCharArray();
                aArray[i] = result;
                for (i++; i < len; i++) {
                    c = aArray[i];
                    beginningTestSucceeded = c >= 'a' && c <= 'z';
                    result = (char) (c ^ (1 << 5));
                    if (beginningTestSucceeded) {
                        aArray[i] = result;
                    }
                }
                return String.valueOf(aArray);
            }
        }
        return a;
    }

    /**
     * Returns the string with the ASCII letters A-Z turned to lowercase.
     */
    public static String toLowerAscii(String a) {
        int len = a.length();
        for (int i = 0; i < len; i++) {
            char c = a.charAt(i);
            boolean beginningTestSucceeded = c >= 'A' && c <= 'Z';
            // Same scheme as toUpperAscii: 'A' (65) ^ 32 = 'a' (97). A string with no uppercase
            // letters is returned unchanged, without a copy.
            char result = (char) (c ^ (1 << 5));
            if (beginningTestSucceeded) {
                char[] aArray = a.toCharArray();
                aArray[i] = result;
                for (i++; i < len; i++) {
                    c = aArray[i];
                    beginningTestSucceeded = c >= 'A' && c <= 'Z';
                    result = (char) (c ^ (1 << 5));
                    if (beginningTestSucceeded) {
                        aArray[i] = result;
                    }
                }
                return String.valueOf(aArray);
            }
        }
        return a;
    }

    /**
     * Deletes a file or a directory with all its content.
     *
     * @return true if everything was deleted or nothing existed
     */
    public static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return true;
        }
        // listFiles() returns null for a plain file or on an I/O error, and such a file goes
        // straight to delete().
        File[] children = file.listFiles();
        boolean allDeleted = true;
        if (children != null) {
            for (File child : children) {
                // The recursive call comes before allDeleted, so one failure does not stop later
                // children from being deleted. A null entry counts as a failure.
                allDeleted = child != null && deleteRecursively(child) && allDeleted;
            }
        }
        // A directory is deleted only after its children, because delete() fails on a non-empty
        // directory.
        return file.delete() && allDeleted;
    }

    /**
     * Writes the bytes into the file.
     *
     * @return false if writing failed
     */
    public static boolean writeBytes(File file, byte[] bytes) {
        FileOutputStream stream = null;
        try {
            // Any existing content of the file is replaced. The stream is closed on both the
            // success and the failure path. Exceptions other than IOException still propagate.
            stream = new FileOutputStream(file);
            stream.write(bytes);
            stream.flush();
        } catch (IOException e) {
            return false;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return true;
    }

    public static final Symbol UNLOCK_FAIL_TOKEN = new Symbol("UNLOCK_FAIL");
    public static final Symbol LOCKED_TOKEN = new Symbol("LOCKED");
    public static final Symbol UNLOCKED_TOKEN = new Symbol("UNLOCKED");

    /**
     * Each attribute's index in this array is what lookups into values read with it depend on, so
     * reordering shifts every index.
     */
    public static final int[] promptAttrs = {
            R.attr.mttp_autoDismiss,
            R.attr.mttp_autoFinish,
            R.attr.mttp_backgroundColour,
            R.attr.mttp_captureTouchEventOnFocal,
            R.attr.mttp_captureTouchEventOutsidePrompt,
            R.attr.mttp_contentDescription,
            R.attr.mttp_focalColour,
            R.attr.mttp_focalRadius,
            R.attr.mttp_focalToTextPadding,
            R.attr.mttp_iconColourFilter,
            R.attr.mttp_iconTint,
            R.attr.mttp_iconTintMode,
            R.attr.mttp_maxTextWidth,
            R.attr.mttp_primaryText,
            R.attr.mttp_primaryTextColour,
            R.attr.mttp_primaryTextFontFamily,
            R.attr.mttp_primaryTextSize,
            R.attr.mttp_primaryTextStyle,
            R.attr.mttp_primaryTextTypeface,
            R.attr.mttp_secondaryText,
            R.attr.mttp_secondaryTextColour,
            R.attr.mttp_secondaryTextFontFamily,
            R.attr.mttp_secondaryTextSize,
            R.attr.mttp_secondaryTextStyle,
            R.attr.mttp_secondaryTextTypeface,
            R.attr.mttp_target,
            R.attr.mttp_textPadding,
            R.attr.mttp_textSeparation,
    };

}
