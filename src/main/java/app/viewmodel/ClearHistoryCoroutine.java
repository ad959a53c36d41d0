/*
 * Coroutine body that empties the history database of the view model it was built with. create
 * makes a fresh instance bound to the given scope. invoke chains create and invokeSuspend, passing
 * Unit as the resume value.
 */
package app.viewmodel;

import com.brarelix.tex.database.HistoryDatabase;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import datasource.TexDataSourceProvider;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.brarelix.tex.viewmodel.TexViewModel$clearHistory$$inlined$launch$1", f = "TexViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object coroutineScope;
    public final TexViewModel viewModel;

    public ClearHistoryCoroutine(Continuation continuation, TexViewModel texViewModel) {
        // Arity 2 matches the Function2 interface: a scope and a continuation.
        super(2, continuation);
        this.viewModel = texViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ClearHistoryCoroutine clearHistoryCoroutine = new ClearHistoryCoroutine(continuation, this.viewModel);
        // The scope is stored on the new instance, not on this one, so each launch keeps its own.
        clearHistoryCoroutine.coroutineScope = obj;
        return (Continuation<Unit>) (Continuation) clearHistoryCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearHistoryCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows right away if the resumed value is a failure result, before the database is
        // touched.
        ResultKt.throwOnFailure(obj);
        // The next statement creates the data source provider and the database lazily if neither
        // has been used yet, then clears every history entry.
        CoroutineScope scope = (CoroutineScope) this.coroutineScope;
        ((HistoryDatabase) ((TexDataSourceProvider) this.viewModel.databaseLazy.getValue()).historyDatabase.getValue()).clearAll();
        // There is no suspension point, so the whole body finishes in one invokeSuspend call on
        // the thread running the coroutine.
        return Unit.INSTANCE;
    }
}
