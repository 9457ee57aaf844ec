/*
 * Tracks network availability as a StateFlow that starts false. It becomes true on onAvailable and
 * false on onLost, logging each change, and isAvailable reads the current value. The flow changes
 * only while instance is registered as a ConnectivityManager callback.
 */
package app.dialog;

import android.net.ConnectivityManager;
import android.net.Network;

import com.bumptech.glide.c;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class NetworkStateMonitor extends ConnectivityManager.NetworkCallback {
    public static final NetworkStateMonitor instance = new NetworkStateMonitor();
    public static final MutableStateFlow<Boolean> available = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public static boolean isAvailable() {
        return ((Boolean) available.getValue()).booleanValue();
    }

    @Override
    public final void onAvailable(Network network) {
        c.l(network, "network");
        available.setValue(Boolean.TRUE);
        AdLog.log("CJAdSdk.AdHttp", "network onAvailable");
    }

    @Override
    public final void onLost(Network network) {
        c.l(network, "network");
        available.setValue(Boolean.FALSE);
        AdLog.log("CJAdSdk.AdHttp", "network onLost");
    }
}
