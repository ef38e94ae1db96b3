// Stand-in for the ad network's CustomNativeAd: the native ad an ad network subclasses; by default it has no content.
package com.anythink.nativead.unitgroup.api;

import android.view.View;

public class CustomNativeAd {
    // No ad is shown here, so nothing uses the extra views.
    public void setExtraInfo(ExtraInfo extraInfo) {
    }

    public View getAdMediaView(Object... args) {
        return null;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public View getAdIconView() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getAdChoiceIconUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getDescriptionText() {
        return null;
    }

    public String getCallToActionText() {
        return null;
    }

    public String getAdFrom() {
        return null;
    }

    // Extra views the renderer hands to the ad; here only the close view.
    public static class ExtraInfo {
        public static class Builder {
            public Builder setCloseView(View closeView) {
                return this;
            }

            public ExtraInfo build() {
                return new ExtraInfo();
            }
        }
    }
}
