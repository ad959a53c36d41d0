/*
 * Runs one of two deferred jobs, chosen by kind. Kind 0 is a timeout check: under the loader's
 * lock it rejects a result that has not reached status -1 or 1, then notifies the listener on an
 * executor. Any other kind builds an event of type 14 for a request string. That event goes to the
 * listener when one is present, otherwise to the owner's d sink.
 */
package com.google.android.gms.internal.ads;

import logging.AdLogger;

public final class o00 implements Runnable {

    public final int kind;

    public final Object owner;

    public final Object subject;

    public final Object callback;

    public o00(Object owner, Object subject, Object callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.subject = subject;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                c10 loader = (c10) this.owner;
                ob0 result = (b10) this.subject;
                f00 listener = (f00) this.callback;
                synchronized (loader.a) {
                    // Reject when the result has not settled in time.
                    if (result.b() != -1 && result.b() != 1) {
                        result.e();
                        gb0 executor = hb0.e;
                        // The listener is notified through the executor rather than being called
                        // directly inside the synchronized block.
                        executor.execute(new p00(0, listener));
                        AdLogger.log("Could not receive loaded message in a timely manner. Rejecting.");
                    }
                    return;
                }
            default:
                zs1 requestOwner = (zs1) this.owner;
                String request = (String) this.subject;
                ls1 requestListener = (ls1) this.callback;
                fs1 event = mb0.b(requestOwner.a, 14);
                event.e();
                event.c0(requestOwner.c.q(request));
                // A null listener means the built event goes to requestOwner.d, and the listener's
                // a and g calls are skipped.
                if (requestListener == null) {
                    requestOwner.d.b(event.l());
                    return;
                } else {
                    requestListener.a(event);
                    requestListener.g();
                    return;
                }
        }
    }
}
