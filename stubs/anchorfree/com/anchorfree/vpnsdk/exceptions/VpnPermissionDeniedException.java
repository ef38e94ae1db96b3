// Stand-in for the VPN SDK's VpnPermissionDeniedException: the user refused the VPN permission.
package com.anchorfree.vpnsdk.exceptions;

public class VpnPermissionDeniedException extends VpnException {
    public VpnPermissionDeniedException(String message) {
        super(message);
    }
}
