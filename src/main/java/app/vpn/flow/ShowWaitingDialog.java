package app.vpn.flow;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.calleria.friendchat.livetalk.R;
import com.calleria.friendchat.livetalk.activity.Web_Call_Activity;

public final class ShowWaitingDialog implements Runnable {
    public final WebCallRoomCallback callback;

    public ShowWaitingDialog(WebCallRoomCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!Web_Call_Activity.isDialogShown) {
            callback.callWebView.loadingView.setVisibility(View.GONE);
            callback.callWebView.waitingView.setVisibility(View.VISIBLE);
            callback.callWebView.waitingDialog = new Dialog(callback.callWebView);
            callback.callWebView.waitingDialog.setCancelable(true);
            callback.callWebView.waitingDialog.setContentView(R.layout.waiting_dialog_lay);
            Window window = callback.callWebView.waitingDialog.getWindow();
            window.setLayout(-1, -2);
            window.setBackgroundDrawable(new ColorDrawable(0));
            if (!callback.callWebView.isFinishing()) {
                callback.callWebView.waitingDialog.show();
            }
        }
    }
}
