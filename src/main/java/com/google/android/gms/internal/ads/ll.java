/*
 * Runs one of several deferred jobs on a Runnable, chosen by kind and using the untyped target and
 * payload. Kind 1 compresses a bitmap to PNG and appends it as an entry to a shared builder under
 * that store's lock. Kind 2 offers a runnable to a remote runner. Kind 3 forwards a signal. Kind 4
 * loads or creates an app set ID in shared preferences and completes a task with it. Any other
 * kind runs a Callable and settles a PendingTask with its result or failure. The two-argument
 * constructor always produces kind 0.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.Callable;

import appset.AppSetIdException;
import appset.AppSetIdProvider;
import identity.IdInfo;
import signals.Signal;
import tasks.PendingTask;
import tasks.TaskSource;
import wrappers.ObjectBox;

public final class ll implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    public ll(ml owner, wf monitor) {
        this.kind = 0;
        this.payload = owner;
        this.target = monitor;
    }

    /**
     * PNG is lossless, so the quality argument of 0 does not reduce image detail; the compressed
     * bytes go into the output stream.
     */
    private final void compressAndStore() {
        m80 store = (m80) this.target;
        Bitmap bitmap = (Bitmap) this.payload;
        nf2 ignored = pf2.k_3;
        of2 output = new of2();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, output);
        // All changes to the shared builder store.a happen while holding store.h, so concurrent
        // callers cannot interleave their appends.
        synchronized (store.h) {
            ng2 builder = store.a;
            ng2 entryBuilder = nk2.u();
            pf2 bytes = output.a();
            // Builders copy their message before the first change.
            if (entryBuilder.l) {
                entryBuilder.k();
                entryBuilder.l = false;
            }
            nk2.x((nk2) entryBuilder.k, bytes);
            if (entryBuilder.l) {
                entryBuilder.k();
                entryBuilder.l = false;
            }
            nk2.w((nk2) entryBuilder.k);
            if (entryBuilder.l) {
                entryBuilder.k();
                entryBuilder.l = false;
            }
            nk2.y((nk2) entryBuilder.k);
            // The finished entry is appended to the store's builder and is not returned, so
            // callers see it only through store.a.
            nk2 entry = (nk2) entryBuilder.i();
            if (builder.l) {
                builder.k();
                builder.l = false;
            }
            xk2.F((xk2) builder.k, entry);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                synchronized (((wf) this.target)) {
                }
                return;
            case 1:
                compressAndStore();
                return;
            case 2:
                hn0 runner = (hn0) this.target;
                Runnable runnable = (Runnable) this.payload;
                try {
                    // If S0 returns false or throws RemoteException, the runnable's own fallback
                    // runs instead. getAndSet(null) claims that fallback, so it runs at most once
                    // even if another path also reaches for it.
                    if (!runner.i.S0(new ObjectBox<>(runnable))) {
                        Runnable andSet = (Runnable) ((gn0) runnable).j.getAndSet(null);
                        if (andSet != null) {
                            andSet.run();
                            return;
                        }
                        return;
                    }
                    return;
                } catch (RemoteException e) {
                    Runnable andSet2 = (Runnable) ((gn0) runnable).j.getAndSet(null);
                    if (andSet2 != null) {
                        andSet2.run();
                        return;
                    }
                    return;
                }
            case 3:
                ((wn1) this.target).n.d.g((Signal) this.payload);
                return;
            case 4:
                AppSetIdProvider provider = (AppSetIdProvider) this.target;
                TaskSource source = (TaskSource) this.payload;
                Context context = provider.context;
                // Both values come from the same preferences file; a missing last-used time reads
                // as -1.
                String string = context.getSharedPreferences("app_set_id_storage", 0).getString("app_set_id", null);
                long lastUsed = context.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1L);
                // A stored ID is reused for 390 days after its last use.
                long expiry = lastUsed != -1 ? lastUsed + 33696000000L : -1L;
                if (string != null && System.currentTimeMillis() <= expiry) {
                    try {
                        // Reusing the stored ID refreshes its last-used time, which restarts the
                        // 390-day window.
                        AppSetIdProvider.markUsed(context);
                    } catch (AppSetIdException e) {
                        source.task.setException(e);
                        return;
                    }
                } else {
                    // The ID is stored first, then marked used, then given a creation time. Any
                    // failed commit stops the sequence and fails the task, so the new ID is never
                    // returned.
                    String uuid = UUID.randomUUID().toString();
                    try {
                        // commit() writes synchronously and returns false on failure, which is
                        // turned into an AppSetIdException and handed to the task.
                        if (!context.getSharedPreferences("app_set_id_storage", 0).edit().putString("app_set_id", uuid).commit()) {
                            String valueOf2 = String.valueOf(context.getPackageName());
                            Log.e("AppSet", valueOf2.length() != 0 ? "Failed to store app set ID generated for App ".concat(valueOf2) : new String("Failed to store app set ID generated for App "));
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }
                        AppSetIdProvider.markUsed(context);
                        if (!context.getSharedPreferences("app_set_id_storage", 0).edit().putLong("app_set_id_creation_time", System.currentTimeMillis()).commit()) {
                            String valueOf3 = String.valueOf(context.getPackageName());
                            Log.e("AppSet", valueOf3.length() != 0 ? "Failed to store app set ID creation time for App ".concat(valueOf3) : new String("Failed to store app set ID creation time for App "));
                            throw new AppSetIdException("Failed to store the app set ID creation time.");
                        }
                        string = uuid;
                    } catch (AppSetIdException e) {
                        source.task.setException(e);
                        return;
                    }
                }
                // Both the reuse path and the creation path reach this line, and only with a
                // non-null ID string.
                source.setResult(new IdInfo(string, 1));
                return;
            default:
                Object task = this.target;
                try {
                    ((PendingTask) task).setResult(((Callable) this.payload).call());
                } catch (Exception e) {
                    ((PendingTask) task).setException(e);
                } catch (Throwable e) {
                    ((PendingTask) task).setException(new RuntimeException(e));
                }
                return;
        }
    }

    /**
     * Argument order here is target, kind, payload, unlike the field order.
     */
    public ll(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
