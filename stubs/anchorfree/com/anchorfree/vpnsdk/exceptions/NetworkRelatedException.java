// Stand-in for the VPN SDK's NetworkRelatedException: no network reached the VPN server.
package com.anchorfree.vpnsdk.exceptions;

public class NetworkRelatedException extends VpnException {
    public NetworkRelatedException(String message) {
        super(message);
    }
}
