/*
 * Adapts a Kotlin Function0 to Runnable, so it can be passed wherever a Runnable is required.
 */
package app.ui.extensions;

import kotlin.jvm.functions.Function0;

/**
 * A Runnable that runs a Function0 and drops its result.
 */
public final class FunctionRunnable implements Runnable {
    private final Function0<?> block;

    public FunctionRunnable(Function0<?> block) {
        this.block = block;
    }

    @Override
    public void run() {
        block.invoke();
    }
}
