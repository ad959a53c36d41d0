/*
 * Drives an AppOpenAdManager by writing the savedDelay preference directly and sending ON_START,
 * then checks the frequency cap and what a loaded ad does. The foreground flag lives in an array
 * slot so the config lambda sees later changes; showOnCondition is null.
 */
package com.brarelix.aoa.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.brarelix.aoa.AppOpenAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.AdConfig;
import delay.DelayConfig;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class BaseAdManagerTest {

    private static final long HOUR = 3600_000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private final boolean[] foreground = {false};
    private final AppOpenAdManager manager = new AppOpenAdManager(app, new AdConfig(() -> foreground[0], null));

    /** Forgets any start recorded so far, or records one `ago` milliseconds back. */
    private void firstStart(long ago) {
        // A negative ago writes 0, meaning no recorded start; otherwise the stored time is now
        // minus ago.
        manager.sharedPreferences.edit().putLong("savedDelay", ago < 0 ? 0L : System.currentTimeMillis() - ago).commit();
    }

    private void start() {
        manager.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START);
    }

    @Test
    public void capCountsFromTheFirstRecordedStartAndNoneNeedsNoStart() {
        firstStart(-1);
        assertFalse("no start recorded", manager.isDelayElapsed());
        start();
        assertFalse("just started", manager.isDelayElapsed());
        // These assertions expect the default cap to be longer than half an hour and no longer
        // than two hours.
        firstStart(30 * 60_000L);
        assertFalse("half an hour", manager.isDelayElapsed());
        firstStart(2 * HOUR);
        start();
        // If this start overwrote the stored time, the cap would count from now and this assertion
        // would fail.
        assertTrue("a later start keeps the first one", manager.isDelayElapsed());

        manager.frequencyCap = DelayConfig.NONE;
        firstStart(-1);
        start();
        // With NONE, a start records nothing, yet the delay still counts as elapsed.
        assertEquals(0L, manager.sharedPreferences.getLong("savedDelay", 0L));
        assertTrue(manager.isDelayElapsed());
    }

    @Test
    public void loadedAdActsOnceOnlyAfterTheCapAndInForeground() {
        int[] acted = {0};
        manager.adDismissedAction = () -> {
            acted[0]++;
            return Unit.INSTANCE;
        };
        firstStart(2 * HOUR);
        load();
        assertEquals("in background", 0, acted[0]);
        foreground[0] = true;
        firstStart(30 * 60_000L);
        load();
        assertEquals("cap not passed", 0, acted[0]);
        firstStart(2 * HOUR);
        // Each load clears loadedAd first; two loads past the cap in foreground should still act
        // only once.
        load();
        load();
        assertEquals(1, acted[0]);
        assertFalse(manager.isLoadingAd);
    }

    private void load() {
        manager.loadedAd = null;
        manager.loadAppOpenAd();
    }
}
