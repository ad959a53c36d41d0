package app.viewmodel;

import android.app.Application;
import android.content.res.Configuration;

import java.util.List;

import app.coroutines.flow.ValueStream;

import base.LazyValue;

import dao.HistoryDao;

import datasource.TexDataSourceProvider;

import functions.Producer;

import model.TexModal;

import runtime.ArityLambda;
import runtime.ParamsKt;

public final class TexViewModel extends androidx.lifecycle.a_2 {
    public Configuration configuration;
    public TexModal currentItem;
    /**
     * Field initializers run before the constructor body, so this is already set when the
     * constructor reads it.
     */
    public final LazyValue databaseLazy = new LazyValue(new ProviderFactory());
    public final ValueStream<List<TexModal>> historyItems;

    public TexViewModel(Application application) {
        super(application);
        ParamsKt.checkParameter(application, "application");
        // Reading the lazy value here builds the provider at construction, and history is observed
        // once per view model.
        ValueStream<List<TexModal>> items = ((HistoryDao) ((TexDataSourceProvider) this.databaseLazy.getValue()).historyDao.getValue()).observeHistory();
        this.historyItems = items;
    }

    // Creates the data source provider for the owning application on first use.
    final class ProviderFactory extends ArityLambda implements Producer {
        ProviderFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Application application = TexViewModel.this.d;
            ParamsKt.checkValue(application, "getApplication()");
            return new TexDataSourceProvider(application);
        }
    }
}
