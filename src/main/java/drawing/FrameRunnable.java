/*
 * A posted step that, when type is 1, asks the engine held in target to draw one frame; any other
 * type does nothing.
 */
package drawing;

import com.brarelix.tex.service.TexService;

/**
 * The live wallpaper's draw loop step: type 1 draws the next frame of its engine.
 */
public final class FrameRunnable implements Runnable {
    public final int type;
    public final Object target;

    public FrameRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        if (type == 1) {
            ((TexService.WallpaperEngine) target).drawFrame();
        }
    }
}
