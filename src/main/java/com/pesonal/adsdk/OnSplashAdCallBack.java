/*
 * Callback with one no-argument method, invoked for splash ads.
 */
package com.pesonal.adsdk;

public interface OnSplashAdCallBack {
    public void onAdCallBackSplash();

}
