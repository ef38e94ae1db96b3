// Stand-in for the VPN SDK's VPNState: the states the app looks at.
package com.anchorfree.vpnsdk.vpnservice;

public enum VPNState {
    IDLE,
    CONNECTED
}
