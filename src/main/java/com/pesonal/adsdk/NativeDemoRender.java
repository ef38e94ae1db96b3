/*
 * Renders an AnyThink native ad into one inflated layout that the renderer keeps and reuses.
 * createView inflates that layout once, detaches it from any former parent and returns it.
 * renderAdView then clears the old content and fills the view either with the network's express
 * view alone or with a self-rendered title, description, call-to-action, icon, choice logo and
 * media. Clickable views are gathered in mClickView, which renderAdView rebuilds on each call and
 * getClickView returns; setCloseView must run before renderAdView for the close view to be passed
 * to the ad.
 */
package com.pesonal.adsdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.ArrayList;
import java.util.List;

public class NativeDemoRender implements ATNativeAdRenderer<CustomNativeAd> {
    Context mContext;

    /**
     * Single inflated ad view shared by every createView call, created lazily on the first one.
     */
    View mDevelopView;

    /**
     * Views to register for clicks; renderAdView empties and refills it, so it always reflects the
     * most recently rendered ad.
     */
    List<View> mClickView = new ArrayList<>();

    View mCloseView;

    int mNetworkType;

    public NativeDemoRender(Context context) {

        mContext = context;
    }

    @Override
    public View createView(Context context, int networkType) {

        // Inflate only once, so repeated createView calls hand back the same view object.
        if (mDevelopView == null) {
            mDevelopView = LayoutInflater.from(context).inflate(R.layout.native_ad_item, null);
        }

        mNetworkType = networkType;

        // A view can have only one parent, so it is detached first; adding it to a new container
        // while still attached would throw IllegalStateException.
        if (mDevelopView.getParent() != null){
            ((ViewGroup) mDevelopView.getParent()).removeView(mDevelopView);
        }

        return mDevelopView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd ad) {

        // Drops views from the previous ad so they are not registered for clicks again.
        mClickView.clear();

        TextView titleView = view.findViewById(R.id.native_ad_title);
        TextView descView = view.findViewById(R.id.native_ad_desc);
        TextView ctaView = view.findViewById(R.id.native_ad_install_btn);
        TextView fromView = view.findViewById(R.id.native_ad_from);
        FrameLayout mediaView = view.findViewById(R.id.native_ad_content_image_area);

        FrameLayout mainImageView = view.findViewById(R.id.native_ad_image);

        ATNativeImageView logoView = view.findViewById(R.id.native_ad_logo);

        // The close view may still be null here if setCloseView was never called.
        ad.setExtraInfo((new CustomNativeAd.ExtraInfo.Builder()).setCloseView(mCloseView).build());

        // Text, child views and logo are reset because the same view is reused, so nothing from
        // the previous ad must remain.
        titleView.setText("");
        descView.setText("");
        ctaView.setText("");
        fromView.setText("");
        titleView.setText("");
        mediaView.removeAllViews();
        mainImageView.removeAllViews();
        logoView.setImageDrawable(null);

        // Uses the container's current width, which is 0 if it has not been laid out yet.
        View mediaRenderView = ad.getAdMediaView(mediaView, mediaView.getWidth());

        // Express ads arrive prebuilt, so the self-render fields and the close view are hidden and
        // only the media view is shown.
        if (ad.isNativeExpress()) {
            titleView.setVisibility(View.GONE);
            descView.setVisibility(View.GONE);
            ctaView.setVisibility(View.GONE);
            logoView.setVisibility(View.GONE);

            mainImageView.setVisibility(View.GONE);
            if (mCloseView != null) {
                mCloseView.setVisibility(View.GONE);
            }

            if (mediaRenderView != null) {
                if (mediaRenderView.getParent() != null) {
                    ((ViewGroup) mediaRenderView.getParent()).removeView(mediaRenderView);
                }

                // WRAP_CONTENT height lets the express view size itself, unlike the MATCH_PARENT
                // used for self-rendered media.
                mediaView.addView(mediaRenderView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT));
            }

        } else {
            // Self-render
            titleView.setVisibility(View.VISIBLE);
            descView.setVisibility(View.VISIBLE);
            ctaView.setVisibility(View.VISIBLE);
            logoView.setVisibility(View.VISIBLE);

            mainImageView.setVisibility(View.VISIBLE);
            if (mCloseView != null) {
                mCloseView.setVisibility(View.VISIBLE);
            }

            View adIconView = ad.getAdIconView();
            ATNativeImageView iconImage = new ATNativeImageView(mContext);
            // With no icon view from the ad, the icon URL is loaded into a fresh image view that
            // also becomes clickable; a supplied icon view is added but not put in the click list.
            if (adIconView == null) {
                mainImageView.addView(iconImage);
                iconImage.setImage(ad.getIconImageUrl());

                mClickView.add(iconImage);
            } else {
                mainImageView.addView(adIconView);
            }

            // With no choice icon URL the logo stays empty from the reset above.
            if (!TextUtils.isEmpty(ad.getAdChoiceIconUrl())) {
                logoView.setImage(ad.getAdChoiceIconUrl());
            }

            if (mediaRenderView != null) {
                if (mediaRenderView.getParent() != null) {
                    ((ViewGroup) mediaRenderView.getParent()).removeView(mediaRenderView);
                }
                mediaView.addView(mediaRenderView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
            } else {
                // No media view from the ad, so the main image URL fills the area instead and
                // becomes clickable.
                ATNativeImageView imageView = new ATNativeImageView(mContext);
                imageView.setImage(ad.getMainImageUrl());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);
                mediaView.addView(imageView, layoutParams);
                mClickView.add(imageView);
            }

            titleView.setText(ad.getTitle());
            descView.setText(ad.getDescriptionText());
            ctaView.setText(ad.getCallToActionText());

            // The source label is hidden when the text is null or empty.
            if (!TextUtils.isEmpty(ad.getAdFrom())) {
                fromView.setText(ad.getAdFrom() != null ? ad.getAdFrom() : "");
                fromView.setVisibility(View.VISIBLE);
            } else {
                fromView.setVisibility(View.GONE);
            }

            // Title, description and call-to-action are always clickable in self-render mode.
            mClickView.add(titleView);
            mClickView.add(descView);
            mClickView.add(ctaView);
        }
    }

    /**
     * Returns the live list that the next renderAdView call will clear.
     */
    public List<View> getClickView() {
        return mClickView;
    }

    /**
     * Takes effect from the next renderAdView call.
     */
    public void setCloseView(ImageView closeView) {
        mCloseView = closeView;
    }

}
