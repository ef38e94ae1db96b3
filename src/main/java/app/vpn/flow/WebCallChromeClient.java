/*
 * Serves the web call page by granting its permission requests, reading its console lines as
 * call-state signals for the activity's UI handler, and supplying a blank video poster.
 */
package app.vpn.flow;

import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import com.pesonal.adsdk.AppManage;
import com.calleria.friendchat.livetalk.activity.Web_Call_Activity;
import com.calleria.friendchat.livetalk.util.PermissionUtil;

public final class WebCallChromeClient extends WebChromeClient {
    public final Web_Call_Activity activity;

    public WebCallChromeClient(Web_Call_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        // Only the two listed resources are granted, whatever the page asked for.
        permissionRequest.grant(new String[]{PermissionUtil.decode(""), PermissionUtil.decode("")});
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Runs for every console line, so the handler and task are replaced and the timeout
        // restarts each time.
        activity.timeoutHandler = new Handler();
        activity.retryTask = new NoOpRunnable(this);
        // The setting holds whole seconds, e.g. "30" gives 30 * 1000 = 30000 ms; a non-numeric
        // value throws NumberFormatException.
        int second = Integer.valueOf(AppManage.CallConnectSecond);

        activity.timeoutHandler.postDelayed(activity.retryTask, second * 1000);

        if (consoleMessage.message().equals(PermissionUtil.decode("")) || consoleMessage.message().equals(PermissionUtil.decode(""))) {
            Web_Call_Activity.getUiHandler(activity).sendEmptyMessage(Web_Call_Activity.SHOW_AD_MESSAGE);
        } else if (consoleMessage.message().contains(AppManage.CallConnectKey) || consoleMessage.message().contains(AppManage.CallConnectKey1)) {
            Web_Call_Activity.getUiHandler(activity).sendEmptyMessage(3);
        } else if (consoleMessage.message().equals(PermissionUtil.decode(""))) {
            Web_Call_Activity.getUiHandler(activity).sendEmptyMessage(2);
        }
        // Returning true marks the message as handled.
        return true;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // A blank 10x10 bitmap stands in for the default poster image.
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    }
}
