/*
 * Wraps one private SharedPreferences file holding boolean keys; each getter returns false when
 * its key was never written. Setters use apply, which updates memory at once and writes to disk in
 * the background, so a read right after sees the new value.
 */
package com.pesonal.adsdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The VPN choices kept across starts.
 */
public class AppPreferenceVpn {
    private final SharedPreferences preferences;

    public AppPreferenceVpn(Context context) {
        preferences = context.getSharedPreferences("vpn_preferences", Context.MODE_PRIVATE);
    }

    public boolean getVpnPermission() {
        return preferences.getBoolean("vpn_permission", false);
    }

    public void setVpnPermission(boolean granted) {
        preferences.edit().putBoolean("vpn_permission", granted).apply();
    }

    public boolean getIsCountrySame() {
        return preferences.getBoolean("is_country_same", false);
    }

    public void setIsVpnConnected(boolean connected) {
        preferences.edit().putBoolean("is_vpn_connected", connected).apply();
    }
}
