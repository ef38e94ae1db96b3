// Stand-in for the VPN SDK's VpnPermissionRevokedException: the VPN permission was taken back.
package com.anchorfree.vpnsdk.exceptions;

public class VpnPermissionRevokedException extends VpnException {
    public VpnPermissionRevokedException(String message) {
        super(message);
    }
}
