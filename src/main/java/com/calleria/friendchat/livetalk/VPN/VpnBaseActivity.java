package com.calleria.friendchat.livetalk.VPN;

import androidx.appcompat.app.AppCompatActivity;

import com.anchorfree.vpnsdk.callbacks.Callback;

/**
 * The VPN operations of the VPN screens; here they do nothing, the VPN screens implement them.
 */
public abstract class VpnBaseActivity extends AppCompatActivity {

    public void checkRemainingTraffic() {
    }

    public void chooseServer() {
    }

    public void connectToVpn() {
    }

    public void disconnectFromVnp() {
    }

    public void getCurrentServer(Callback<String> callback) {
    }

    public void isConnected(Callback<Boolean> callback) {
    }

    public void isLoggedIn(Callback<Boolean> callback) {
    }

    public void loginToVpn() {
    }
}
