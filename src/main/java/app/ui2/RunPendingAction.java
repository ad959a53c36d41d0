package app.ui2;

import com.brarelix.tex.activities.TexHistoryActivity;
import com.brarelix.tex.database.model.TexModal;

import a9.k_2;

/**
 * A deferred share of one history entry. It runs directly when ads are skipped, or waits in
 * AdManager.pendingAction.
 */
public final class RunPendingAction extends l9.k_2 implements k9.a_2 {
    public final TexModal       texModal;
    public final TexHistoryActivity  activity;

    public RunPendingAction(TexHistoryActivity activity, TexModal texModal) {
        super(0);
        this.activity=activity;
        this.texModal=texModal;
    }

    @Override
    public final Object k() {
        TexHistoryActivity.shareTexModal(activity, texModal);
        return k_2.a;
    }
}
