package app.vpn.flow;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calleria.friendchat.livetalk.VPN.UtilsVpn;
import com.calleria.friendchat.livetalk.activity.SplashActivity;

public final class UrlClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final String url;

    public UrlClickListener(SplashActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        try {
            Uri page = Uri.parse(url);
            Intent intent = new Intent(UtilsVpn.decode(""), page);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
