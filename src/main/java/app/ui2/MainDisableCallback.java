package app.ui2;

import com.brarelix.tex.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * This wraps saveShare(false) so it can be deferred as a pending action while an interstitial is
 * shown.
 */
public final class MainDisableCallback extends l9.a_2 implements Function0 {

  public MainDisableCallback(MainActivity activity) {
    super(activity);
  }

  @Override
  public final Object invoke() {
    // the bound receiver is the MainActivity passed to the constructor
    MainActivity activity = (MainActivity) this.j;
    activity.saveShare(false);
    return Unit.INSTANCE;
  }
}
