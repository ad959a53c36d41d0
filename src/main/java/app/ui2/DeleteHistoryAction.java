/*
 * Clears the saved history once the delete sheet is confirmed. It fetches the activity's
 * TexViewModel and launches ClearHistoryCoroutine in that view model's scope on the IO dispatcher.
 */
package app.ui2;

import androidx.lifecycle.ViewModelKt;

import com.brarelix.tex.activities.TexHistoryActivity;

import app.utils.AdManager;
import app.viewmodel.ClearHistoryCoroutine;
import app.viewmodel.TexViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DeleteHistoryAction extends Lambda implements Function0 {
    public final TexHistoryActivity  activity;

    public DeleteHistoryAction(TexHistoryActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int requestCode = TexHistoryActivity.DEFAULT_VALUE;
        TexViewModel viewModel = (TexViewModel)activity.viewModel.getValue();
        viewModel.getClass();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // launch returns at once. The clearing runs in the background and is cancelled with the
        // view model's scope, not with the activity.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), dispatcher, CoroutineStart.DEFAULT, new ClearHistoryCoroutine(null, viewModel));
        return Unit.INSTANCE;
    }
}
