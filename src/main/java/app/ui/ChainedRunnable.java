/*
 * Runnable that runs a task and then signals the object it was built with, in one of two ways
 * chosen by the constructor used.
 */
package app.ui;

import app.ui.b0_2;

public final class ChainedRunnable implements Runnable {
    // 0: run the task, then let the executor continue; otherwise run the task and complete the future.
    public final int kind;

    public final Object target;

    public final Runnable task;

    public ChainedRunnable(b0_2.a_2 target, Runnable task) {
        this.kind = 0;
        this.target = target;
        this.task = task;
    }

    public ChainedRunnable(Runnable task, n6.n_2.b_2 target) {
        this.kind = 1;
        this.task = task;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                b0_2.a_2 executor = (b0_2.a_2) this.target;
                try {
                    this.task.run();
                } finally {
                    executor.a();
                }
                break;
            }
            default: {
                n6.n_2.b_2 callback = (n6.n_2.b_2) this.target;
                // Only an Exception from the task reaches the callback's a method; a thrown Error
                // propagates out of run, and the r.a_2 calls run only after the task succeeds.
                try {
                    this.task.run();
                    n6.n_2 future = ((n6.n_2$a) callback).this$0;
                    if (r.a_2.o.b(future, null, r.a_2.p)) {
                        r.a_2.g(future);
                    }
                } catch (Exception exception) {
                    ((n6.n_2$a) callback).a(exception);
                }
                break;
            }
        }
    }
}
