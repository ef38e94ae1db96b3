// Stand-in for the VPN SDK's Country: one server location, by country code.
package com.anchorfree.partner.api.data;

public class Country {
    private String country;

    public String getCountry() {
        return country;
    }
}
