package app.vpn.flow;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calleria.friendchat.livetalk.activity.Web_Call_Activity;

public final class CallWebViewClient extends WebViewClient {

    /** The hosting activity this client is installed on. */
    public final Web_Call_Activity activity;

    // Constructs a client bound to the given Web_Call_Activity.
    public CallWebViewClient(Web_Call_Activity activity) {
        this.activity = activity;
    }

    /**
     * Handles an in-page navigation started by the WebView.
     *
     * Loads the URL into the same WebView and sends SHOW_AD_MESSAGE
     * to the activity's handler.
     *
     * @param view WebView where navigation happened; used to re-load the new URL
     * @param url String destination URL the page is navigating to
     * @return boolean always true to handle navigation inside the WebView
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        Web_Call_Activity.getUiHandler(activity).sendEmptyMessage(Web_Call_Activity.SHOW_AD_MESSAGE);
        return true;
    }
}
