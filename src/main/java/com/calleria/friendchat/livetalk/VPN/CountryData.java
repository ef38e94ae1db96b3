/*
 * Holds one selected Country, and is the type Gson fills from the region picker's JSON result. It
 * also offers a static XOR string decoder that the activity uses for its preference keys, intent
 * extras and messages.
 */
package com.calleria.friendchat.livetalk.VPN;

import com.anchorfree.partner.api.data.Country;

public final class CountryData {
    private Country countryvalue;

    public Country getCountryvalue() {
        return countryvalue;
    }

    public void setCountryvalue(Country country) {
        countryvalue = country;
    }

    // Walks the string from the end, XOR-ing characters alternately with 0x71 and 0x6f.
    public static String decodeString(Object v) {
        // The cast throws ClassCastException when v is not a String.
        String s = (String) v;
        int length = s.length();
        char[] chars = new char[length];
        // Indices are handled in pairs from the end, so the last character always takes 0x71. For
        // length 3, index 2 takes 0x71, index 1 takes 0x6f and index 0 takes 0x71.
        int i = length - 1;
        while (i >= 0) {
            char charAt = s.charAt(i);
            int next = i - 1;
            chars[i] = (char) (charAt ^ 0x71);
            if (next < 0) {
                break;
            }
            i = next - 1;
            chars[next] = (char) (s.charAt(next) ^ 0x6f);
        }
        return new String(chars);
    }
}
