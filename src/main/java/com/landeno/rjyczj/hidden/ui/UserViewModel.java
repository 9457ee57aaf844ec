package com.landeno.rjyczj.hidden.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.store.MappedFlow;
import app.store.UserDataStore;

import app.network.DependencyResolver;

import app.network.request.ApiCallResult;
import app.network.request.ApiRepository;

import app.component.AdHost;

import com.bumptech.glide.c;

import app.coroutine.Continuation;

import app.coroutine.intrinsics.CoroutineSingletons;

import app.util.CoroutineUtils;
import app.util.ToastUtils;

import app.ui.handlers.UserAccountLoader;

import app.filter.Dispatchers;

import app.payment.UserWxPayHelper;

import app.flow.DataFlow;
import app.flow.ObservableState;
import app.flow.SharingStrategy;

import app.registry.Store;

import app.core.Lazy;
import app.core.LazyMode;
import app.core.Unit;

public final class UserViewModel extends ViewModel implements AdHost {

    /**
     * Both dependencies are created on first access under synchronized lazy mode, so concurrent
     * callers get the same instance.
     */
    public final Lazy apiLazy = c.s(LazyMode.SYNCHRONIZED, new DependencyResolver(this, 17));

    public final Lazy repositoryLazy = c.s(LazyMode.SYNCHRONIZED, new DependencyResolver(this, 18));

    public final ObservableState userInfo;

    public final ObservableState payState;

    public final ObservableState payResult;

    public UserViewModel() {
        // Resolving the API here forces its lazy creation during construction.
        DataFlow data = ((UserDataStore) ((ApiRepository) getApi()).userStore()).dataStore.getData();
        // The mapped user data is shared while subscribers are present and kept for 5000 ms after
        // the last one leaves. Its value starts as null until data arrives.
        this.userInfo = CoroutineUtils.stateIn(new MappedFlow(data, 3), ViewModelKt.getViewModelScope(this),
                SharingStrategy.whileSubscribed(5000L, 2), null);
        // The pay state and result are taken straight from the repository, so observers see the
        // repository's own state objects.
        this.payState = getRepository().payState;
        this.payResult = getRepository().payResult;
    }

    public final ApiCallResult getApi() {
        return (ApiCallResult) this.apiLazy.getValue();
    }

    public final UserWxPayHelper getRepository() {
        return (UserWxPayHelper) this.repositoryLazy.getValue();
    }

    @Override // app.component.AdHost
    public final Store getStore() {
        return ToastUtils.currentStore();
    }

    /**
     * Runs the account loader on the background dispatcher. It returns COROUTINE_SUSPENDED while
     * suspended and Unit once finished.
     */
    public final Object refresh(Continuation continuation) {
        Object result = CoroutineUtils.withContext(Dispatchers.background, new UserAccountLoader(this, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
