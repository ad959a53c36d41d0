/*
 * Robolectric tests of MainActivity at start-up and across recreation. The first test checks the
 * application class and the editor's first look: the text is visible, the colour-only label is
 * hidden, the container colour is a shaded palette colour, and the buttons are tinted with a
 * further shade of it. The second test sets a font scale, saves some text, recreates the activity
 * and checks that both the text and its size survive.
 */
package com.brarelix.tex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.brarelix.tex.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import colors.ColorUtils;
import palette.ColorPalette;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsEditorOnPaletteColourWithTintedButtons() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApp);
        // BaseApp's start-up turned crash-report collection on.
        assertTrue(app.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)
                .getBoolean("firebase_crashlytics_collection_enabled", false));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.getTexEditText().getVisibility());
        assertEquals(View.GONE, activity.viewBinding.colorOnlyText.getVisibility());
        int background = activity.getContainerColor();
        boolean fromPalette = false;
        // Any palette colour may be picked at start, so the check only requires that the
        // background equals shadeColor of some palette entry.
        for (int colour : ColorPalette.colors) {
            fromPalette |= ColorUtils.shadeColor(colour) == background;
        }
        assertTrue("background " + Integer.toHexString(background) + " is a shaded palette colour", fromPalette);
        // The buttons carry a second shade: the tint is shadeColor applied to the background,
        // which is already shaded.
        int tint = ColorUtils.shadeColor(background);
        for (View button : new View[] {activity.viewBinding.color, activity.viewBinding.minus, activity.viewBinding.save}) {
            assertEquals(tint, button.getBackgroundTintList().getDefaultColor());
        }
    }

    @Test
    public void recreatedActivityRestoresTheLastItemAtItsSizeUnderAFontScale() {
        // A font scale of 2 makes scaled and unscaled sizes differ, so the restored size only
        // matches if the scale is handled the same way before and after recreation.
        RuntimeEnvironment.setFontScale(2f);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.getTexEditText().setText("Kept words");
        float size = activity.getTexEditText().getTextSize();
        // saveState is called explicitly before recreating, so the typed text has already been
        // stored.
        activity.saveState();

        MainActivity recreated = controller.recreate().get();
        // Restoring can post work to the main looper, so the looper is drained before the editor
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Kept words", recreated.getTexEditText().getText().toString());
        assertEquals(size, recreated.getTexEditText().getTextSize(), 0.01f);
    }
}
