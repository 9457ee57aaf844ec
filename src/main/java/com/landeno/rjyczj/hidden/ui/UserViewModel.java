/*
 * Exposes the signed-in user, the payment state and the sign-in state to screens, backed by
 * objects it gets through Koin. Two lazies resolve the API repository and the pay helper through
 * DependencyResolver, and the constructor uses both. It turns the user data store's flow into a
 * StateFlow held in the view model's scope and copies the pay helper's two pay flows. refresh runs
 * a UserAccountLoader on the IO dispatcher.
 */
package com.landeno.rjyczj.hidden.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.store.MappedFlow;
import app.store.UserDataStore;

import app.network.DependencyResolver;

import app.network.request.ApiRepository;

import org.koin.core.component.KoinComponent;

import com.bumptech.glide.c;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.koin.core.context.GlobalContext;

import app.ui.handlers.UserAccountLoader;

import kotlinx.coroutines.Dispatchers;

import app.pay.UserWxPayHelper;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import org.koin.core.Koin;

import com.landeno.android.repository.network.api.model.UserInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class UserViewModel extends ViewModel implements KoinComponent {

    /**
     * Field initializers run before the constructor body, so both lazies already exist when the
     * constructor calls getApi and getRepository.
     */
    public final Lazy apiLazy = c.s(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyResolver(this, 17));

    public final Lazy repositoryLazy = c.s(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyResolver(this, 18));

    public final StateFlow userInfo;

    public final StateFlow payState;

    public final StateFlow payResult;

    public UserViewModel() {
        Flow data = ((UserDataStore) ((ApiRepository) getApi()).userStore()).dataStore.getData();
        // Holds null until the mapped data store flow emits. The upstream keeps running for 5000
        // ms after the last collector leaves, and the cached value never expires.
        this.userInfo = FlowKt.stateIn(new MappedFlow(data, 3), ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), null);
        this.payState = getRepository().getPayState();
        this.payResult = getRepository().getPayResult();
    }

    public final ApiRepository getApi() {
        return (ApiRepository) this.apiLazy.getValue();
    }

    public final UserWxPayHelper getRepository() {
        return (UserWxPayHelper) this.repositoryLazy.getValue();
    }

    @Override // app.component.AdHost
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    /**
     * Runs the loader on the IO dispatcher and, when it completes, returns Unit, dropping the
     * loader's result. When the call suspends, the suspended marker is passed back unchanged so
     * that the coroutine can be resumed later.
     */
    public final Object refresh(Continuation continuation) {
        Object result = BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> new UserAccountLoader(this).load(cont), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /** The signed-in user (null when signed out), as MyFragment, PersonalInformationActivity and MainActivity read it. */
    public final StateFlow<UserInfo> getUserState() {
        return userInfo;
    }

    /** WeChat's API, which LoginActivity's WeChat sign-in (ActionLambda 7) uses. */
    public final IWXAPI getWxApi() {
        return (IWXAPI) getKoin().get(Reflection.getOrCreateKotlinClass(IWXAPI.class), null, null);
    }

    /** The WeChat sign-in in progress (a LoginEvent from wxapi.WXEntryActivity, or LoginState.DEFAULT). */
    public final MutableStateFlow<Object> getLoginState() {
        return getRepository().getState();
    }
}
