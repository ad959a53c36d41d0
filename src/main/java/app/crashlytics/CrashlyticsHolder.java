/*
 * Wraps one CrashReporter reference, fixed at construction.
 */
package app.crashlytics;

import reporting.CrashReporter;

public final class CrashlyticsHolder {
    public final CrashReporter core;

    public CrashlyticsHolder(CrashReporter core) {
        this.core = core;
    }
}
