/*
 * Dialog button handler that closes this activity and every activity below it with the same
 * affinity, whichever button was pressed.
 */
package app.vpn.flow;

import android.app.Activity;
import android.content.DialogInterface;

public final class ExitAppListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public ExitAppListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishAffinity();
    }
}
