/*
 * Reacts to the ad SDK's splash data load for SplashActivity. A successful load marks the splash
 * as open, sets up and logs in to the VPN SDK, then chooses between launching with the VPN or the
 * normal next screen. Redirect and update data are passed to the activity's dialogs, and a reload
 * restarts the splash screen.
 */
package app.vpn.flow;

import android.content.Intent;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.AppPreferenceVpn;
import com.pesonal.adsdk.getDataListner;
import com.calleria.friendchat.livetalk.BuildConfig;
import com.calleria.friendchat.livetalk.VPN.ConstVpn;
import com.calleria.friendchat.livetalk.VPN.CountryData;
import com.calleria.friendchat.livetalk.activity.SplashActivity;

import org.json.JSONObject;

public final class SplashCallback implements getDataListner {
    public final SplashActivity splashActivity;

    public SplashCallback(final SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onSuccess() {
        ADS_SplashActivity.splashopen = true;
        // The SDK is initialized before login and before either launch path runs.
        ConstVpn.initHydraSdk(splashActivity);
        ConstVpn.CallVpnLogin(splashActivity);
        // Both VPN branches need the same vpn_flag match; the first also needs splash_start_vpn to
        // match, the second a stored VPN permission instead. If neither holds, launchNext is used.
        if (AppManage.vpn_flag.equalsIgnoreCase(CountryData.decodeString("")) && AppManage.splash_start_vpn.equalsIgnoreCase(BuildConfig.decodeXorString(""))) {
            SplashActivity.launchWithVpn(splashActivity);
        } else if (AppManage.vpn_flag.equalsIgnoreCase(CountryData.decodeString("")) && new AppPreferenceVpn(splashActivity).getVpnPermission()) {
            SplashActivity.launchWithVpn(splashActivity);
        } else {
            SplashActivity.launchNext(splashActivity);
        }
    }

    @Override
    public void onRedirect(String data) {
        splashActivity.showRedirectDialog(data);
    }

    @Override
    public void onUpdate(String data) {
        splashActivity.showUpdateDialog(data);
    }

    @Override
    public void onReload() {
        // A fresh SplashActivity is started before finish(), so the current instance is closed
        // only after the replacement is queued.
        splashActivity.startActivity(new Intent(splashActivity, SplashActivity.class));
        splashActivity.finish();
    }

    @Override
    public void onGetExtradata(JSONObject jsonObject) {
    }
}
