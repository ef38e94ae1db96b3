package com.pesonal.adsdk;

public class ADS_SplashActivity {
    // Set once the splash has its settings.
    public static boolean splashopen;
}
