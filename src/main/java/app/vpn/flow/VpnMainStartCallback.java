/*
 * Once its Boolean result arrives as true, builds a UnifiedSDK session config for the main VPN
 * screen and starts the VPN, and VpnStartCompletionCallback receives the outcome. The selected
 * country string is split into a server list kept on the activity. One entry from that list is
 * chosen at random as the virtual location. Fixed transport-fallback and DNS-bypass domain lists
 * are then attached. A false result or a failure starts nothing.
 */
package app.vpn.flow;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.rules.TrafficRule;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.VPN.CountryData;
import com.calleria.friendchat.livetalk.VPN.UtilsVpn;
import com.calleria.friendchat.livetalk.VPN.VpnMainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public final class VpnMainStartCallback implements Callback<Boolean> {
    public final VpnMainActivity activity;

    public VpnMainStartCallback(VpnMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Boolean granted) {
        if (!granted) return;
        // This replaces any earlier activity.serverList. If the separator is absent, split returns
        // a one-element list holding the whole string.
        activity.serverList = new ArrayList<>(Arrays.asList(VpnMainActivity.getSelectedCountry(activity).split(UtilsVpn.decodeValue(""))));
        List<String> bypassList = new ArrayList<>();
        bypassList.add(CountryData.decodeString(""));
        bypassList.add(UtilsVpn.decodeValue(""));
        bypassList.add(CountryData.decodeString(""));
        List<String> disabledList = new LinkedList<>();
        disabledList.add(UtilsVpn.decodeValue(""));
        disabledList.add(CountryData.decodeString(""));
        // One session combines a reason, the fallback transport list, a random server from
        // serverList as location, a primary transport, and one DNS rule that bypasses the tunnel
        // for the domains in disabledList.
        UnifiedSDK.getInstance().getVPN().start(
                (new SessionConfig.Builder()).withReason(UtilsVpn.decodeValue("")).withTransportFallback(bypassList).withVirtualLocation(VpnMainActivity.selectRandom(activity, activity.serverList).toString()).withTransport(CountryData.decodeString("")).addDnsRule((TrafficRule.Builder.bypass()).fromDomains(disabledList)).build(), new VpnStartCompletionCallback(this));
    }

    /**
     * Failures are ignored here, so no session is started and no error reaches the activity.
     */
    @Override
    public void failure(VpnException e) {
    }


}
