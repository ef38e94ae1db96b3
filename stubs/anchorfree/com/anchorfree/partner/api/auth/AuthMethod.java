// Stand-in for the VPN SDK's AuthMethod: how the backend login is done; only anonymous.
package com.anchorfree.partner.api.auth;

public final class AuthMethod {
    private AuthMethod() {
    }

    public static AuthMethod anonymous() {
        return new AuthMethod();
    }
}
