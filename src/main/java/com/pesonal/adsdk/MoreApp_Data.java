package com.pesonal.adsdk;

/**
 * One app of the more-apps list; Gson fills it from the settings.
 */
public class MoreApp_Data {
    public String app_name;
    public String app_logo;
    public String app_packageName;
}
