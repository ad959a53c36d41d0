/*
 * Shows the shared interstitial after a completed action, reading AdManager's static ad at call
 * time.
 */
package app.utils;

import interstitial.FullScreenAd;

import app.main.MainActivity2;

/**
 * Runs after an action the user completed on a screen (a wallpaper set, an item restored from the
 * history): shows the loaded interstitial, unless ads were removed.
 */
public final class PostActionHandler {
    public final MainActivity2 activity;

    public PostActionHandler(MainActivity2 activity) {
        this.activity = activity;
    }

    public void handle() {
        FullScreenAd interstitial = AdManager.wallpaperAdController;
        // Nothing happens when no ad is loaded or ads are removed; a shown ad's dismissal then
        // triggers AdManager's reload.
        if (interstitial != null && !activity.isAdRemoved()) {
            interstitial.show(activity);
        }
    }
}
