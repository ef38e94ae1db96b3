/*
 * Handles a Room response by copying its channel, name and profile into the Web_Call_Activity and
 * starting its web view; if the page is not yet loaded, a waiting dialog is scheduled. Empty
 * bodies and failures are ignored.
 */
package app.vpn.flow;

import android.os.Handler;

import com.pesonal.adsdk.AppManage;
import com.calleria.friendchat.livetalk.activity.Web_Call_Activity;
import com.calleria.friendchat.livetalk.model.Room;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WebCallRoomCallback implements Callback<Room> {

    public final Web_Call_Activity activity;

    public WebCallRoomCallback(Web_Call_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Room> call, Response<Room> response) {
        if (response.body() != null) {
            activity.channel = response.body().getChannel();
            activity.strName = response.body().getName();
            activity.strProfile = response.body().getProfile();
            Web_Call_Activity.startWebView(activity);
            if (!Web_Call_Activity.isWebLoaded) {
                // WebConnectingSecond is parsed as whole seconds, so "5" gives a 5000 ms delay; a
                // non-numeric value throws NumberFormatException.
                new Handler().postDelayed(new ShowWaitingDialog(this), Long.parseLong(AppManage.WebConnectingSecond) * 1000);
            }
        }
    }

    @Override
    public void onFailure(Call<Room> call, Throwable t) {
    }
}
