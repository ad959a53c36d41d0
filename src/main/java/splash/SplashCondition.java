/*
 * The splash screen API asks this before each frame it would draw, so the answer can change over
 * time. Both flags are read from the activity at call time, and the splash goes as soon as either
 * is false.
 */
package splash;

import androidx.core.splashscreen.SplashScreen;

import com.brarelix.tex.activities.MainActivity;

/**
 * Keeps the splash screen until the main screen is ready: while the start-up app-open ad
 * countdown runs (justCreated is cleared when it ends or its ad is dismissed). Without the
 * countdown the splash goes at once.
 */
public final class SplashCondition implements SplashScreen.KeepOnScreenCondition {
    public final MainActivity activity;

    public SplashCondition(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldKeepOnScreen() {
        return activity.getAdsEnabled() && activity.justCreated;
    }
}
