package app.viewmodel;

import androidx.appcompat.widget.o;

import com.brarelix.tex.database.HistoryDatabase;

import app.coroutine.Continuation;

import async.Scope;

import base.UnitValue;

import coroutines.CoroutineDebugInfo;
import f9.SuspendLambda;

import datasource.TexDataSourceProvider;

import functions.BinaryFunction;

@CoroutineDebugInfo(c = "com.brarelix.tex.viewmodel.TexViewModel$clearHistory$$inlined$launch$1", f = "TexViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearHistoryCoroutine extends SuspendLambda implements BinaryFunction {
    public Object coroutineScope;
    public final TexViewModel viewModel;

    public ClearHistoryCoroutine(Continuation continuation, TexViewModel texViewModel) {
        super(2, continuation);
        this.viewModel = texViewModel;
    }

    @Override
    public final Continuation<UnitValue> create(Object obj, Continuation<?> continuation) {
        ClearHistoryCoroutine clearHistoryCoroutine = new ClearHistoryCoroutine(continuation, this.viewModel);
        clearHistoryCoroutine.coroutineScope = obj;
        return (Continuation<UnitValue>) (Continuation) clearHistoryCoroutine;
    }

    @Override // functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // Creates and runs in one call; the result is the return value of invokeSuspend.
        return ((ClearHistoryCoroutine) create((Scope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o.i(obj);
        Scope scope = (Scope) this.coroutineScope;
        ((HistoryDatabase) ((TexDataSourceProvider) this.viewModel.databaseLazy.getValue()).historyDatabase.getValue()).clearAll();
        return UnitValue.INSTANCE;
    }
}
