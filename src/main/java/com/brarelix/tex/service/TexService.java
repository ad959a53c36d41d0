/*
 * Runs a live wallpaper that fills its surface with one color and fades between palette or default
 * colors. While visible, each engine redraws every 30 ms through the service's lazy main-looper
 * Handler. Each frame paints rgbColor and, when no animation is running, starts a ValueAnimator
 * from currentColor to nextColor whose length comes from the "auto_time" preference. When an
 * animation ends, updateColors picks the next pair and rgbColor takes the color just reached.
 */
package com.brarelix.tex.service;

import com.google.android.material.animation.ArgbEvaluatorCompat;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import androidx.preference.PreferenceManager;

import animation.FrameUpdateListener;

import colors.ColorConverter;

import drawing.FrameRunnable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;

import wallpaper.WallpaperColors;

/**
 * The main [WallpaperService] that handles the wallpaper colors and animations.
 */
public final class TexService extends WallpaperService {

    /**
     * One Handler shared by every engine this service creates, so all drawRunnable posts run on
     * the main thread.
     */
    public final Lazy mainHandler$delegate = LazyKt.lazy(MainHandlerProvider.INSTANCE);

    public final Lazy prefs$delegate = LazyKt.lazy(new ServicePreferencesProvider());

    @Override
    public final WallpaperService.Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    public final class WallpaperEngine extends WallpaperService.Engine {
        public static final int INITIAL_VALUE = 0;
        /**
         * -1 is opaque white, so rgbColor starts at 255 for each component and early frames paint
         * white.
         */
        public int currentColor = -1;
        public int nextColor = -1;
        public final int[] rgbColor = new int[]{Color.red(-1),
                Color.green(-1),
                Color.blue(-1)};
        /**
         * False until the first animation ends; together with animator being null, it lets
         * animateColors start a new animation.
         */
        public boolean animationEnded;
        public boolean visible;
        public final FrameRunnable drawRunnable = new FrameRunnable(1, this);
        public ValueAnimator animator;

        public final void drawFrame() {
            SurfaceHolder holder = this.getSurfaceHolder();
            Canvas canvas = null;
            try {
                // lockCanvas returns null when the surface is not available; the frame then skips
                // painting but still checks the animation and reschedules.
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    int[] colors = this.rgbColor;
                    canvas.drawRGB(colors[0], colors[1], colors[2]);
                }
                // Called every frame, but it returns at once while an animation is still running.
                this.animateColors(this.currentColor, this.nextColor);
            } finally {
                if (canvas != null)
                    holder.unlockCanvasAndPost(canvas);
            }
            Handler handler = (Handler) mainHandler$delegate.getValue();
            // Removing before posting keeps at most one drawRunnable pending; with the 30 ms
            // delay, that is roughly 33 frames per second.
            handler.removeCallbacks(this.drawRunnable);
            if (this.visible) {
                Handler mainHandler = (Handler) mainHandler$delegate.getValue();
                mainHandler.postDelayed(this.drawRunnable, 30L);
            }
        }

        /**
         * With "use_palette" on, currentColor is the given color or a random palette entry, and
         * nextColor is a fresh random entry that may equal it. With it off, nextColor is the
         * default color and currentColor is the given color or that default.
         */
        public final void updateColors(Integer color) {
            boolean usePalette = ((SharedPreferences) prefs$delegate.getValue()).getBoolean("use_palette", true);
            if (usePalette) {
                int current;
                if (color != null) {
                    current = color.intValue();
                } else {
                    Random random = WallpaperColors.randomSource();
                    current = ColorConverter.toArgb(ArraysKt.random(WallpaperColors.colors, random));
                }
                this.currentColor = current;

                Random random = WallpaperColors.randomSource();
                this.nextColor = ColorConverter.toArgb(ArraysKt.random(WallpaperColors.colors, random));
            } else {
                this.currentColor = color != null ? color.intValue() :
                                                    WallpaperColors.defaultColor();
                this.nextColor = WallpaperColors.defaultColor();
            }
        }

        public final void animateColors(int from, int to) {
            // Skips while an animator exists that has not ended; the first call, with animator
            // null, always proceeds.
            if (animator != null && !this.animationEnded) return;

            ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluatorCompat(),
                                                                 from,
                                                                 to);

            SharedPreferences prefs = (SharedPreferences) prefs$delegate.getValue();
            // Read for every new animation, so a changed setting applies from the next cycle; the
            // default of 60000 ms is one minute.
            int duration = prefs.getInt("auto_time", 60000);
            colorAnimator.setDuration((long) duration);
            colorAnimator.addUpdateListener((ValueAnimator.AnimatorUpdateListener) (new FrameUpdateListener(this)));
            colorAnimator.addListener((Animator.AnimatorListener) (new Animator.AnimatorListener() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The flag lets the next drawFrame start a fresh animation, and
                    // updateColors(to) makes the color just reached the new start in both palette
                    // modes.
                    WallpaperEngine.this.animationEnded = true;
                    updateColors(to);
                    int color = currentColor;
                    int red = Color.red(color);
                    // rgbColor is copied from currentColor so frames between animations keep
                    // painting the reached color.
                    int[] rgb = rgbColor;
                    rgb[0] = red;
                    rgb[1] = Color.green(color);
                    rgb[2] = Color.blue(color);
                }
            }));
            colorAnimator.start();
            // Reset after start, so the guard in animateColors blocks new animations until this
            // one ends.
            animationEnded = false;
            animator = colorAnimator;
        }

        @Override
        public final void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            this.updateColors((Integer) (null));
            this.setTouchEventsEnabled(false);
        }

        @Override
        public final void onVisibilityChanged(boolean isVisible) {
            super.onVisibilityChanged(isVisible);
            // drawFrame reads this flag to decide whether to post the next frame.
            this.visible = isVisible;
            if (isVisible) {
                ValueAnimator current = this.animator;
                if (current != null) {
                    // Pausing on hide and resuming on show keeps the fade where it stopped instead
                    // of letting it run while nothing is drawn.
                    current.resume();
                }

                // Restarts the frame loop, which reposts itself only while visible is true.
                this.drawFrame();
            } else {
                ValueAnimator current = this.animator;
                if (current != null) {
                    current.pause();
                }
                Handler handler = (Handler) mainHandler$delegate.getValue();
                handler.removeCallbacks(this.drawRunnable);
            }

        }

        @Override
        public final void onDestroy() {
            super.onDestroy();
            Handler handler = (Handler) mainHandler$delegate.getValue();
            // Clears any frame still queued on the shared main Handler for this engine.
            handler.removeCallbacks(this.drawRunnable);
            if (this.animator != null) {
                this.animator.cancel();
            }

        }
    }

    final class ServicePreferencesProvider extends Lambda implements Function0 {

        ServicePreferencesProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Context context = TexService.this;
            return PreferenceManager.getDefaultSharedPreferences(context);
        }
    }
}
