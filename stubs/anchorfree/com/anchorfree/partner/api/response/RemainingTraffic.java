// Stand-in for the VPN SDK's RemainingTraffic: the backend's traffic answer (no limit tracked).
package com.anchorfree.partner.api.response;

public class RemainingTraffic {
}
