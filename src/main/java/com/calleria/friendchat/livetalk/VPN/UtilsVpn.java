/*
 * Static shortcuts for the VPN screens. Four string helpers all return CountryData.decodeString of
 * the same argument. A show and dismiss pair works on the single progress dialog kept by Utils, so
 * a dismiss closes whichever dialog the last progressDialog call opened.
 */
package com.calleria.friendchat.livetalk.VPN;

import android.app.Activity;

import com.calleria.friendchat.livetalk.util.Utils;

public final class UtilsVpn {

    // The decoder-named helpers hand their argument to CountryData's decoder.
    public static String decode(Object value) {
        return CountryData.decodeString(value);
    }

    public static String decodeString(Object value) {
        return CountryData.decodeString(value);
    }

    public static String decodeValue(Object value) {
        return CountryData.decodeString(value);
    }

    public static String resolveString(Object value) {
        return CountryData.decodeString(value);
    }

    public static void progressDialog(Activity activity) {
        Utils.INSTANCE.pdialog(activity);
    }

    public static void isProgressDismiss() {
        Utils.INSTANCE.pdialog_dismiss();
    }
}
