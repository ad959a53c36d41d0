/*
 * Nothing opens when the provider is built. Reading historyDao first also opens the database, and
 * Kotlin's default lazy is synchronized, so each factory runs at most once.
 */
package datasource;

import android.app.Application;

import com.brarelix.tex.database.HistoryDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Hands the history database and its DAO to the view model, each opened on first use.
 */
public final class TexDataSourceProvider {
    public final Lazy historyDatabase;
    public final Lazy historyDao;

    public TexDataSourceProvider(Application application) {
        historyDatabase = LazyKt.lazy(() -> HistoryDatabase.getInstance(application));
        historyDao = LazyKt.lazy(() -> ((HistoryDatabase) historyDatabase.getValue()).getHistoryDao());
    }
}
