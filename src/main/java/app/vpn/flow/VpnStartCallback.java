/*
 * Once its Boolean result arrives as true, builds a UnifiedSDK session config from the splash
 * screen's selected server string and starts the VPN. The result is reported to
 * VpnSplashCompletable. The string is split into a server list stored on the activity, and one
 * random entry becomes the virtual location. Fallback transports and a DNS bypass rule are also
 * attached. A false result returns silently, while a failure goes to the activity's error
 * handling.
 */
package app.vpn.flow;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.rules.TrafficRule;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.BuildConfig;
import com.calleria.friendchat.livetalk.VPN.UtilsVpn;
import com.calleria.friendchat.livetalk.VPN.VpnSplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public final class VpnStartCallback implements Callback<Boolean> {
    public final VpnSplashActivity activity;

    public VpnStartCallback(VpnSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Boolean granted) {
        if (!granted) return;
        // This overwrites activity.serverList. A string without the separator yields a
        // single-entry list, so selectRandom then always picks that one server.
        activity.serverList = new ArrayList<>(Arrays.asList(VpnSplashActivity.getSelectedServer(activity).split(BuildConfig.decodeXorString(""))));
        List<String> bypassList = new ArrayList<>();
        bypassList.add(UtilsVpn.decodeValue(""));
        bypassList.add(BuildConfig.decodeXorString(""));
        bypassList.add(UtilsVpn.decodeValue(""));
        List<String> disabledList = new LinkedList<>();
        disabledList.add(BuildConfig.decodeXorString(""));
        disabledList.add(UtilsVpn.decodeValue(""));
        // The config carries a reason, a fallback transport list, a randomly chosen server
        // location, a primary transport, and a DNS bypass rule for the disabledList domains.
        UnifiedSDK.getInstance().getVPN().start(
                (new SessionConfig.Builder()).withReason(BuildConfig.decodeXorString("")).withTransportFallback(bypassList).withVirtualLocation(VpnSplashActivity.selectRandom(activity, activity.serverList).toString()).withTransport(UtilsVpn.decodeValue("")).addDnsRule((TrafficRule.Builder.bypass()).fromDomains(disabledList)).build(), new VpnSplashCompletable(this));
    }

    @Override
    public void failure(VpnException e) {
        // Unlike a false result, which is silently ignored, a failure is passed on to the splash
        // activity's handleError.
        activity.handleError(e);
    }

}
