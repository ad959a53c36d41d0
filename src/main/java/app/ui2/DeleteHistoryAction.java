package app.ui2;

import androidx.lifecycle.s0_2;

import com.brarelix.tex.activities.TexHistoryActivity;

import a9.k_2;
import app.utils.AdManager;
import app.viewmodel.ClearHistoryCoroutine;
import app.viewmodel.TexViewModel;

/**
 * Confirm action of the delete-history sheet. It clears all history through ClearHistoryCoroutine
 * in the view model.
 */
public final class DeleteHistoryAction extends l9.k_2 implements k9.a_2 {
    public final TexHistoryActivity  activity;

    public DeleteHistoryAction(TexHistoryActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object k() {
        int requestCode = TexHistoryActivity.DEFAULT_VALUE;
        TexViewModel viewModel = (TexViewModel)activity.viewModel.getValue();
        viewModel.getClass();
        kotlinx.coroutines.scheduling.b_2 dispatcher = s9.l0_2.b;
        // Started from a scope derived from the view model, not from the activity.
        AdManager.launch(s0_2.b(viewModel), dispatcher, 0, new ClearHistoryCoroutine(null, viewModel), 2);
        return k_2.a;
    }
}
