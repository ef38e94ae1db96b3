// Stand-in for the VPN SDK's SessionInfo: the current session's credentials.
package com.anchorfree.sdk;

public final class SessionInfo {
    private final Credentials credentials;

    SessionInfo(String serverCountry) {
        this.credentials = new Credentials(serverCountry);
    }

    public Credentials getCredentials() {
        return credentials;
    }

    // What the session connected with; here only the server country.
    public static final class Credentials {
        private final String serverCountry;

        Credentials(String serverCountry) {
            this.serverCountry = serverCountry;
        }

        public String getServerCountry() {
            return serverCountry;
        }
    }
}
