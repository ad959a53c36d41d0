/*
 * Schedules crash-report work on the reporter's own executor when enabled.
 */
package app.crashlytics;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import reporting.CrashReporter;
import reporting.ReportTask;
import reporting.SharedExecutors;
import reporting.TaskRunnable;

import settings.SettingsProvider;

import tasks.TaskSource;

public final class CrashlyticsWorker implements Callable {
    public final boolean enabled;
    public final CrashReporter reporter;
    public final SettingsProvider settings;

    public CrashlyticsWorker(boolean enabled, CrashReporter reporter, SettingsProvider settings) {
        this.enabled = enabled;
        this.reporter = reporter;
        this.settings = settings;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // When disabled, nothing is scheduled; call() returns null either way, so the caller gets
        // no result from the report work.
        if (this.enabled) {
            CrashReporter crashReporter = this.reporter;
            // getClass() throws NullPointerException here if the reporter is null, before any task
            // is built.
            crashReporter.getClass();
            ReportTask reportTask = new ReportTask(crashReporter, this.settings);
            ExecutorService executor = SharedExecutors.executor;
            TaskSource taskSource = new TaskSource();
            // The report task is wrapped together with a fresh TaskSource, so each call() gets its
            // own completion source.
            TaskRunnable taskRunnable = new TaskRunnable(reportTask, taskSource);
            crashReporter.executor.execute(taskRunnable);
        }
        return null;
    }
}
