/*
 * A CountDownTimer driven by two callbacks: tickAction is polled on every tick, and finishAction
 * runs only if the countdown reaches its end.
 */
package timer;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs tickAction on every tick and stops once it returns true; runs finishAction when the time is
 * up without that.
 */
public final class ActionCountDownTimer extends CountDownTimer {
    public final Function0<Unit> finishAction;
    public final Function0<Boolean> tickAction;

    public ActionCountDownTimer(Function0<Unit> finishAction, Function0<Boolean> tickAction, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.finishAction = finishAction;
        this.tickAction = tickAction;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (tickAction.invoke()) {
            // Cancelling inside the tick stops later ticks and onFinish. For example, a 5000 ms
            // timer with 1000 ms steps whose third tick returns true never runs finishAction.
            cancel();
        }
    }

    @Override
    public void onFinish() {
        finishAction.invoke();
    }
}
