/*
 * Tests NativeDemoRender, which builds and fills the native ad layout, by driving it the way the
 * ad network does: createView first, then renderAdView for each ad. ExampleAd supplies fixed texts
 * and optionally an express view. That choice switches the renderer between filling its own title,
 * button and image slots and showing only the ad's own view. The second test reuses one layout for
 * both kinds of ad. It checks that switching to an express ad clears the self-rendered fields and
 * the clickable views.
 */
package com.calleria.friendchat.livetalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.pesonal.adsdk.NativeDemoRender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad network's part: it creates the renderer's view and hands it each ad to render. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {

    /** A native ad as a network adapter delivers it. */
    private static final class ExampleAd extends CustomNativeAd {
        /**
         * When this is null the ad counts as self-rendered; otherwise it is the view placed in the
         * media area.
         */
        private final View expressView;

        ExampleAd(View expressView) {
            this.expressView = expressView;
        }

        @Override
        public boolean isNativeExpress() {
            // Express mode follows from having a view, so one class covers both kinds of ad.
            return expressView != null;
        }

        @Override
        public View getAdMediaView(Object... args) {
            return expressView;
        }

        @Override
        public String getTitle() {
            return "Meet people";
        }

        @Override
        public String getDescriptionText() {
            return "Video chat with new friends";
        }

        @Override
        public String getCallToActionText() {
            return "Install";
        }

        @Override
        public String getAdFrom() {
            return "Example network";
        }
    }

    /**
     * The Robolectric application is the context for both creating and rendering the views.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static String text(View ad, int id) {
        return ((TextView) ad.findViewById(id)).getText().toString();
    }

    @Test
    public void selfRenderedAdFillsTheLayout() {
        NativeDemoRender render = new NativeDemoRender(context);
        View ad = render.createView(context, 1);
        // Passing null makes this a self-rendered ad, so the renderer fills its own slots.
        render.renderAdView(ad, new ExampleAd(null));

        assertEquals("Meet people", text(ad, com.pesonal.adsdk.R.id.native_ad_title));
        assertEquals("Install", text(ad, com.pesonal.adsdk.R.id.native_ad_install_btn));
        // The source label is visible, and the icon frame and media frame each receive exactly one
        // child view.
        assertEquals(View.VISIBLE, ad.findViewById(com.pesonal.adsdk.R.id.native_ad_from).getVisibility());
        assertEquals(1, ((FrameLayout) ad.findViewById(com.pesonal.adsdk.R.id.native_ad_image)).getChildCount());
        assertEquals(1, ((FrameLayout) ad.findViewById(com.pesonal.adsdk.R.id.native_ad_content_image_area)).getChildCount());
        // Five views are registered as clickable for a self-rendered ad.
        assertEquals(5, render.getClickView().size());
    }

    @Test
    public void expressAdShowsOnlyItsOwnViewInTheReusedLayout() {
        NativeDemoRender render = new NativeDemoRender(context);
        View ad = render.createView(context, 1);
        render.renderAdView(ad, new ExampleAd(null));
        View express = new View(context);
        // A second createView returns the same view, so the express ad is drawn into the layout
        // that still holds the self-rendered content.
        assertSame(ad, render.createView(context, 2));
        render.renderAdView(ad, new ExampleAd(express));

        // Rendering an express ad hides the title left over from the previous ad and empties its
        // text.
        assertEquals(View.GONE, ad.findViewById(com.pesonal.adsdk.R.id.native_ad_title).getVisibility());
        assertEquals("", text(ad, com.pesonal.adsdk.R.id.native_ad_title));
        FrameLayout media = ad.findViewById(com.pesonal.adsdk.R.id.native_ad_content_image_area);
        assertEquals(1, media.getChildCount());
        assertSame(express, media.getChildAt(0));
        // An express ad registers no clickable views through the renderer.
        assertEquals(0, render.getClickView().size());

        // an express ad whose view is not rendered yet leaves the media area empty
        render.renderAdView(ad, new CustomNativeAd() {
            @Override
            public boolean isNativeExpress() {
                return true;
            }
        });
        // The previous express view is removed even though the new ad supplies none.
        assertEquals(0, media.getChildCount());
    }
}
