package app.ui2;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.brarelix.tex.activities.MainActivity;

import java.util.ArrayList;

import a9.k_2;
import l9.j_2;

public final class SnackbarSetupAction extends l9.k_2 implements k9.l_2 {
    public final MainActivity  activity;

    public SnackbarSetupAction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object i(Object obj) {
        // Each call adds one more callback. Passing the same snackbar twice makes handle() run
        // twice.
        BaseTransientBottomBar baseTransientBottomBar = (Snackbar) obj;
        j_2.e(baseTransientBottomBar, "snackbar");
        SnackbarCallback callback = new SnackbarCallback(activity);
        // The callback list may still be null, so it is created before the first add.
        if (baseTransientBottomBar.t == null) baseTransientBottomBar.t=new ArrayList<>();
        baseTransientBottomBar.t.add(callback);
        return k_2.a;
    }
}
