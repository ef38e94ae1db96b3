/*
 * Swaps the web call activity from its connecting view to its web view and shows a cancelable,
 * full-width waiting dialog with a transparent background. It does this only while the static
 * web-loaded flag is still false. The dialog is stored in the activity's loadingDialog field, so
 * it stays reachable through the activity after run returns.
 */
package app.vpn.flow;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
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
        if (!Web_Call_Activity.isWebLoaded) {
            callback.activity.rlConnecting.setVisibility(View.GONE);
            callback.activity.rlWebRct.setVisibility(View.VISIBLE);
            callback.activity.loadingDialog = new Dialog(callback.activity);
            callback.activity.loadingDialog.setCancelable(true);
            callback.activity.loadingDialog.setContentView(R.layout.waiting_dialog_lay);
            Window window = callback.activity.loadingDialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Showing a dialog on a finishing activity can fail for lack of a valid window, so the
            // dialog is built but not shown then.
            if (!callback.activity.isFinishing()) {
                callback.activity.loadingDialog.show();
            }
        }
    }
}
