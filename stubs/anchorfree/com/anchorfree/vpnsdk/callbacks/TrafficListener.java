// Stand-in for the VPN SDK's TrafficListener: told the bytes sent and received.
package com.anchorfree.vpnsdk.callbacks;

public interface TrafficListener {
    void onTrafficUpdate(long bytesTx, long bytesRx);
}
