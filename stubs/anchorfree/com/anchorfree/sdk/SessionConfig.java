// Stand-in for the VPN SDK's SessionConfig: the settings a VPN session is started with.
// With no tunnel, only the virtual location is kept; the other settings are accepted and dropped.
package com.anchorfree.sdk;

import com.anchorfree.sdk.rules.TrafficRule;

import java.util.List;

public final class SessionConfig {
    private final String virtualLocation;

    private SessionConfig(String virtualLocation) {
        this.virtualLocation = virtualLocation;
    }

    String getVirtualLocation() {
        return virtualLocation;
    }

    public static final class Builder {
        private String virtualLocation = "";

        public Builder withReason(String reason) {
            return this;
        }

        public Builder withTransport(String transport) {
            return this;
        }

        public Builder withTransportFallback(List<String> transports) {
            return this;
        }

        public Builder withVirtualLocation(String location) {
            this.virtualLocation = location;
            return this;
        }

        public Builder addDnsRule(TrafficRule rule) {
            return this;
        }

        public SessionConfig build() {
            return new SessionConfig(virtualLocation);
        }
    }
}
