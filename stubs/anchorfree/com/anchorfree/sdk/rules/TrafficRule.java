// Stand-in for the VPN SDK's TrafficRule: a routing rule for some domains; with no tunnel it is never applied.
package com.anchorfree.sdk.rules;

import java.util.List;

public final class TrafficRule {
    private TrafficRule() {
    }

    public static final class Builder {
        private Builder() {
        }

        public static Builder bypass() {
            return new Builder();
        }

        public TrafficRule fromDomains(List<String> domains) {
            return new TrafficRule();
        }
    }
}
