/*
 * Helpers that open the system live wallpaper screens and apply a bitmap as wallpaper.
 * applyWallpaper turns the home, lock or both choice into WallpaperManager flags. It then shows
 * the wallpaper interstitial with a WallpaperAdTask left as the pending action, runs that task
 * directly when the activity reports ads removed, or, with no ad controller, runs the completion
 * action and hands a WallpaperFallbackTask to lp.c with 500. Both tasks end in setWallpaperBitmap.
 */
package wallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.DeadSystemException;
import android.widget.Toast;

import com.google.android.gms.internal.ads.lp;
import com.brarelix.tex.R;
import com.brarelix.tex.service.TexService;

import app.utils.AdManager;
import kotlin.jvm.functions.Function0;
import interstitial.FullScreenAd;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.main.MainActivity2;

public final class WallpaperUtilsKt {
    /**
     * Tries the preview screen for TexService first. If starting it throws, it falls back to the
     * general live wallpaper chooser, and if that also throws it shows a short toast.
     */
    public static final void startLiveWallpaperPicker(Context context) {
        try {
            ComponentName componentName = new ComponentName(context, TexService.class);
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            // Needed because the context may not be an Activity, and Android requires a new task
            // to start an activity from such a context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);
            context.startActivity(intent);
        } catch (Exception ex1) {
            lp.b(ex1);
            try {
                Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception ex2) {
                lp.b(ex2);
                String message = context.getString(R.string.wallpaper_settings_not_available);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static final void setWallpaperBitmap(Bitmap bitmap, WallpaperManager manager, Integer index) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    // Lets the DeadSystemException handler below compile
                    if (false) {
                        throw (DeadSystemException) null;
                    }
                    // Sets the wallpaper only when the device both allows and supports it;
                    // otherwise it hands a message to lp.b and returns normally.
                    if (manager.isSetWallpaperAllowed() && manager.isWallpaperSupported()) {
                        // The null crop hint uses the whole bitmap, true allows a backup, and the
                        // last argument is the FLAG_SYSTEM/FLAG_LOCK mask built in applyWallpaper.
                        manager.setBitmap(bitmap, null, true, index.intValue());
                    } else {
                        // Setting wallpapers is not allowed for this device
                        lp.b("Setting up a wallpaper is not allowed on this device.");
                    }
                } catch (DeadSystemException e) {
                    lp.b("Device's IWallpaperManager is null.");
                }
            } else {
                // Before API 24 there are no target flags, so this sets the single system
                // wallpaper.
                manager.setBitmap(bitmap);
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as the IOException that setBitmap declares, are rethrown
            // unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Apply the bitmap image as wallpaper, showing an interstitial first when one is loaded.
     *
     * @param bitmap the base wallpaper image
     * @param which which wallpaper to set? (1 Home Screen / 2 Lock Screen / otherwise Both)
     * @param completeAction the action to run before the wallpaper is set
     */
    public static final void applyWallpaper(MainActivity2 activity, Bitmap bitmap, int which, Function0 completeAction) {
        ObjectRef index = new ObjectRef<>();
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A which of 1 gives FLAG_SYSTEM (1), 2 gives FLAG_LOCK (2), and any other value, such
            // as 3, gives 1 | 2 = 3. Below API 24 the holder stays null.
            index.element = which != WallpaperManager.FLAG_SYSTEM
                    ? which != WallpaperManager.FLAG_LOCK
                            ? Integer.valueOf(WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK)
                            : Integer.valueOf(WallpaperManager.FLAG_LOCK)
                    : Integer.valueOf(WallpaperManager.FLAG_SYSTEM);
        }
        if (AdManager.wallpaperAdController != null) {
            WallpaperAdTask task = new WallpaperAdTask(completeAction, bitmap, manager, index);
            // With ads removed the task runs at once. Otherwise it is stored in
            // AdManager.pendingAction and the interstitial is shown, and the task is not run here.
            if (activity.isAdRemoved()) {
                task.invoke();
            } else {
                AdManager.pendingAction = task;
                FullScreenAd ad = AdManager.wallpaperAdController;
                if (ad != null) {
                    ad.show(activity);
                }
                activity.overridePendingTransition(R.anim.slide_right_enter, R.anim.slide_left_enter);
            }
        } else {
            completeAction.invoke();
            lp.c(500L, new WallpaperFallbackTask(bitmap, manager, index));
        }
    }

    /**
     * The cast to T is erased to Throwable at run time, so the original exception is thrown as is,
     * with no throws clause. The RuntimeException return type is never produced; it only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
