/*
 * Click handler that opens its stored URL by starting an activity from the splash screen with an
 * intent built from that URL.
 */
package app.vpn.flow;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calleria.friendchat.livetalk.BuildConfig;
import com.calleria.friendchat.livetalk.activity.SplashActivity;

public final class UrlClickListener
        implements View.OnClickListener {

    public final String url;
    public final SplashActivity activity;

    public UrlClickListener(SplashActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {

        try {

            Uri uri = Uri.parse(url);
            // The intent action comes from a decoded constant, and the parsed URL becomes the
            // intent data.
            Intent intent = new Intent(BuildConfig.decodeXorString(""), uri);
            activity.startActivity(intent);

        } catch (ActivityNotFoundException exception) {
            // If no installed app can handle the intent, the click is ignored rather than
            // crashing.
            return;
        }

    }

}
