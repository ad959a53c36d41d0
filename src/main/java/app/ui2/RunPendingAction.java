/*
 * Deferred share of one history entry: invoking it calls TexHistoryActivity.shareTexModal with the
 * stored activity and entry. HistoryChoiceHandler either runs it at once or stores it in
 * AdManager.pendingAction.
 */
package app.ui2;

import com.brarelix.tex.activities.TexHistoryActivity;
import com.brarelix.tex.database.model.TexModal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RunPendingAction extends Lambda implements Function0 {
    public final TexModal       texModal;
    public final TexHistoryActivity  activity;

    public RunPendingAction(TexHistoryActivity activity, TexModal texModal) {
        super(0);
        this.activity=activity;
        this.texModal=texModal;
    }

    @Override
    public final Object invoke() {
        TexHistoryActivity.shareTexModal(activity, texModal);
        return Unit.INSTANCE;
    }
}
