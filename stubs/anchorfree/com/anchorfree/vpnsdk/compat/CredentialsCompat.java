// Stand-in for the VPN SDK's CredentialsCompat: reads the server country from session credentials.
package com.anchorfree.vpnsdk.compat;

import com.anchorfree.sdk.SessionInfo;

public final class CredentialsCompat {
    private CredentialsCompat() {
    }

    public static String getServerCountry(SessionInfo.Credentials credentials) {
        return credentials.getServerCountry();
    }
}
