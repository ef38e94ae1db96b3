/*
 * Retrofit callback for a Room request; neither outcome reaches the held web call activity, as a
 * response is only tested with isSuccessful and a failure does nothing.
 */
package app.vpn.flow;

import com.calleria.friendchat.livetalk.activity.Web_Call_Activity;
import com.calleria.friendchat.livetalk.model.Room;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RoomDeleteCallback implements Callback<Room> {
    public final Web_Call_Activity activity;

    public RoomDeleteCallback(Web_Call_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Room> call, Response<Room> response) {
        response.isSuccessful();
    }

    @Override
    public void onFailure(Call<Room> call, Throwable t) {

    }
}
