/*
 * Checks the live wallpaper engine's colour animation with preferences set beforehand: "auto_time"
 * is 5000 and palette use is off, so the target colour must be WallpaperColors.defaultColor(). The
 * engine's lifecycle is driven by hand through onCreate, onVisibilityChanged(true) and onDestroy,
 * and the main looper is then advanced past one full animation.
 */
package com.brarelix.tex.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wallpaper.WallpaperColors;

@RunWith(RobolectricTestRunner.class)
public class TexServiceTest {

    @Test
    public void visibleEngineAnimatesToDefaultColourOverStoredInterval() {
        // commit() writes synchronously, so the values are in place before the service is created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("auto_time", 5000).putBoolean("use_palette", false).commit();
        TexService service = Robolectric.setupService(TexService.class);
        TexService.WallpaperEngine engine = (TexService.WallpaperEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);

        ValueAnimator first = engine.animator;
        assertEquals(5000L, first.getDuration());
        int target = WallpaperColors.defaultColor();
        assertEquals(target, engine.nextColor);

        // The draw loop keeps running; once the animation ends the frame shows the target colour
        // and the next frame starts a new animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertArrayEquals(new int[] {Color.red(target), Color.green(target), Color.blue(target)},
                engine.rgbColor);
        // A different animator object shows that a new cycle began.
        assertNotSame(first, engine.animator);
        engine.onDestroy();
    }
}
