package com.pesonal.adsdk;

import org.json.JSONObject;

/**
 * Hears how the settings load ended: the settings as JSON, then success, an update or redirect
 * link, or a reload when the request failed.
 */
public interface getDataListner {
    void onSuccess();

    void onRedirect(String data);

    void onUpdate(String data);

    void onReload();

    void onGetExtradata(JSONObject jsonObject);
}
