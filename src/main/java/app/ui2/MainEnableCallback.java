/*
 * Deferred action for menu index 1: invoking it calls saveShare(true) on the stored MainActivity,
 * the same call MainActionHandler makes when no ad gates the action.
 */
package app.ui2;

import com.brarelix.tex.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainEnableCallback extends Lambda implements Function0 {

  public final MainActivity activity;

  public MainEnableCallback(MainActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    activity.saveShare(true);
    return Unit.INSTANCE;
  }
}
