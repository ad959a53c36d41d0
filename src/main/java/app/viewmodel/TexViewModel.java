package app.viewmodel;

import android.app.Application;
import android.content.res.Configuration;

import java.util.List;

import androidx.lifecycle.AndroidViewModel;

import com.brarelix.tex.database.model.TexModal;

import com.brarelix.tex.database.HistoryDatabase;

import dao.HistoryDao;

import datasource.TexDataSourceProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.Flow;

public final class TexViewModel extends AndroidViewModel {
    public Configuration configuration;
    public TexModal currentItem;
    /**
     * Field initializers run before the constructor body, so this is already set when the
     * constructor reads it.
     */
    public final Lazy databaseLazy = LazyKt.lazy(new ProviderFactory());
    public final Flow<List<TexModal>> historyItems;

    public TexViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Reading the lazy value here builds the provider at construction, and history is observed
        // once per view model.
        Flow<List<TexModal>> items = ((HistoryDao) ((TexDataSourceProvider) this.databaseLazy.getValue()).historyDao.getValue()).observeHistory();
        this.historyItems = items;
    }

    // Creates the data source provider for the owning application on first use.
    final class ProviderFactory extends Lambda implements Function0 {
        ProviderFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Application application = TexViewModel.this.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
            return new TexDataSourceProvider(application);
        }
    }

    /** The history database, opened on first use. */
    public final HistoryDatabase getDatabase() {
        return (HistoryDatabase) ((TexDataSourceProvider) databaseLazy.getValue()).historyDatabase.getValue();
    }

    /** Stores the item in the history, off the main thread. */
    public final void insertTex(TexModal item) {
        InsertTexCoroutineKt.InsertTexCoroutine(this, item);
    }

    /** Removes this one item from the history, off the main thread. */
    public final void deleteTex(TexModal item) {
        DeleteTexCoroutineKt.DeleteTexCoroutine(this, item);
    }
}
