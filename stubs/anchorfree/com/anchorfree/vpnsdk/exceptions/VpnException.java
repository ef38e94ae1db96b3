// Stand-in for the VPN SDK's VpnException: the base of the SDK's VPN errors.
package com.anchorfree.vpnsdk.exceptions;

public class VpnException extends Exception {
    public VpnException(String message) {
        super(message);
    }
}
