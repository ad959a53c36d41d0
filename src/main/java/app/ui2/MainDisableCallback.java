/*
 * Function0 bound to a MainActivity that calls saveShare(false) when invoked; MainActionHandler
 * uses it as the deferred action for index 0 below API 29.
 */
package app.ui2;

import com.brarelix.tex.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public class MainDisableCallback extends FunctionReference implements Function0 {

  public MainDisableCallback(MainActivity activity) {
    super(0, activity);
  }

  @Override
  public final Object invoke() {
    // the bound receiver is the MainActivity passed to the constructor
    MainActivity activity = (MainActivity) this.receiver;
    activity.saveShare(false);
    return Unit.INSTANCE;
  }
}
