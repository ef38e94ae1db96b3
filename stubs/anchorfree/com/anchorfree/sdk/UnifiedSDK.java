// Stand-in for the VPN SDK's UnifiedSDK: keeps login and VPN state in memory, no tunnel.
package com.anchorfree.sdk;

import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.partner.api.response.RemainingTraffic;
import com.anchorfree.partner.api.response.User;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.callbacks.TrafficListener;
import com.anchorfree.vpnsdk.callbacks.VpnStateListener;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.util.ArrayList;
import java.util.List;

public final class UnifiedSDK {
    private static final UnifiedSDK INSTANCE = new UnifiedSDK();

    private final Backend backend = new Backend();
    private final VPN vpn = new VPN();
    private final List<VpnStateListener> stateListeners = new ArrayList<>();
    private boolean loggedIn;
    private VPNState state = VPNState.IDLE;
    private String serverCountry = "";

    private UnifiedSDK() {
    }

    public static UnifiedSDK getInstance() {
        return INSTANCE;
    }

    public Backend getBackend() {
        return backend;
    }

    public VPN getVPN() {
        return vpn;
    }

    public static void getVpnState(Callback<VPNState> callback) {
        callback.success(INSTANCE.state);
    }

    public static void getStatus(Callback<SessionInfo> callback) {
        callback.success(new SessionInfo(INSTANCE.serverCountry));
    }

    // No tunnel carries traffic, so there is never an update to hand a traffic listener.
    public static void addTrafficListener(TrafficListener listener) {
    }

    public static void removeTrafficListener(TrafficListener listener) {
    }

    public static void addVpnStateListener(VpnStateListener listener) {
        INSTANCE.stateListeners.add(listener);
    }

    public static void removeVpnStateListener(VpnStateListener listener) {
        INSTANCE.stateListeners.remove(listener);
    }

    private void setState(VPNState newState, String country) {
        state = newState;
        serverCountry = country;
        for (VpnStateListener listener : new ArrayList<>(stateListeners)) {
            listener.vpnStateChanged(newState);
        }
    }

    // Account side of the SDK: anonymous login only.
    public final class Backend {
        public void isLoggedIn(Callback<Boolean> callback) {
            callback.success(loggedIn);
        }

        /**
         * Login sets the flag at once with no backend request, whereas the SDK's login calls its
         * partner backend.
         */
        public void login(AuthMethod method, Callback<User> callback) {
            loggedIn = true;
            callback.success(new User());
        }

        public void remainingTraffic(Callback<RemainingTraffic> callback) {
            callback.success(new RemainingTraffic());
        }
    }

    // Connection side of the SDK: start and stop only flip the in-memory state.
    public final class VPN {
        /**
         * Start sets CONNECTED and completes before returning, with no tunnel and no VPN
         * permission asked, unlike the SDK, whose start connects asynchronously.
         */
        public void start(SessionConfig config, CompletableCallback callback) {
            setState(VPNState.CONNECTED, config.getVirtualLocation());
            callback.complete();
        }

        public void stop(String reason, CompletableCallback callback) {
            setState(VPNState.IDLE, "");
            callback.complete();
        }
    }
}
