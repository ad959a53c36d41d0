/*
 * Feeds each frame of a colour animation into the wallpaper engine's shared rgbColor array.
 */
package animation;

import android.animation.ValueAnimator;
import android.graphics.Color;

import com.brarelix.tex.service.TexService;

/**
 * Copies each animated colour into the engine's rgbColor, which the next frame paints.
 */
public final class FrameUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TexService.WallpaperEngine engine;

    public FrameUpdateListener(TexService.WallpaperEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Integer colours, and alpha is dropped. Example: 0xFF336699
        // writes 51, 102 and 153 into rgbColor[0..2], in place.
        int color = (Integer) animator.getAnimatedValue();
        int[] rgb = engine.rgbColor;
        rgb[0] = Color.red(color);
        rgb[1] = Color.green(color);
        rgb[2] = Color.blue(color);
    }
}
