/*
 * Runs the app's startup work when the process creates its Application: it starts the app-open ad
 * load, empties the external cache directory, then initializes the default Firebase app and forces
 * Crashlytics data collection on. The Crashlytics part updates the settings' in-memory flag, the
 * stored preference and the task that waits for collection to be enabled, all under the settings
 * lock.
 */
package com.brarelix.tex;

import android.app.Application;
import android.content.SharedPreferences;

import java.io.File;
import java.util.Iterator;

import app.crashlytics.CrashlyticsHolder;
import crashreport.CrashlyticsCore;
import crashreport.CrashlyticsSettings;
import kotlin.io.FileTreeWalk;
import kotlin.io.FilesKt;
import firebase.FirebaseApp;
import ads.appopen.AppOpenAdHelper;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BaseApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();

        AppOpenAdHelper.loadAppOpenAd(this);

        // getExternalCacheDir returns null when external storage is unavailable, so cleanup is
        // skipped then.
        File cacheDirectory = getExternalCacheDir();
        if (cacheDirectory != null) {
            // A bottom-up walk yields children before their directory, so each directory is
            // already empty when delete() reaches it; the cache directory itself comes last.
            FileTreeWalk walker = FilesKt.walkBottomUp(cacheDirectory);
            Iterator<File> files = walker.iterator();
            // delete every file, keeping track of whether all of them are gone
            boolean allDeleted = true;
            while (files.hasNext()) {
                File file = (File) files.next();
                // delete() is evaluated first so it runs for every file even after an earlier
                // failure; a file that already vanished still counts as gone.
                allDeleted = (file.delete() || !file.exists()) && allDeleted;
            }
        }

        // The stand-in has no FirebaseInitProvider, so the default app is created here.
        FirebaseApp.initializeApp(this);
        // getInstance only works after the default app is initialized, so this order is required.
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        CrashlyticsHolder crashlytics = (CrashlyticsHolder) firebaseApp.components.get(CrashlyticsHolder.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        CrashlyticsCore core = crashlytics.core;
        // With enabled fixed to TRUE, each branch below takes the explicit path: manifest marker
        // cleared, collection TRUE, preference written true.
        Boolean enabled = Boolean.TRUE;
        CrashlyticsSettings settings = core.settings;
        synchronized (settings) {
            if (enabled != null) {
                settings.fromManifest = false;
            }
            Boolean collectionEnabled;
            if (enabled != null) {
                collectionEnabled = enabled;
            } else {
                FirebaseApp app = settings.firebaseApp;
                app.checkNotDeleted();
                collectionEnabled = settings.readManifestValue(app.applicationContext);
            }
            settings.collectionEnabled = collectionEnabled;
            SharedPreferences.Editor editor = settings.preferences.edit();
            if (enabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            } else {
                editor.remove("firebase_crashlytics_collection_enabled");
            }
            editor.apply();
            // Completes the pending task once when collection is on; if it was resolved and
            // collection is off, a fresh unresolved source replaces it so later waiters block
            // again.
            synchronized (settings.taskLock) {
                if (settings.isCollectionEnabled()) {
                    if (!settings.taskResolved) {
                        settings.enabledTask.trySetResult(null);
                        settings.taskResolved = true;
                    }
                } else if (settings.taskResolved) {
                    settings.enabledTask = new TaskCompletionSource<>();
                    settings.taskResolved = false;
                }
            }
        }
    }

}
