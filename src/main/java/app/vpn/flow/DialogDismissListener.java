/*
 * Closes the given dialog when the view this listener is attached to is clicked.
 */
package app.vpn.flow;

import android.app.Dialog;
import android.view.View;

import com.calleria.friendchat.livetalk.activity.ContinueActivity;

public final class DialogDismissListener implements View.OnClickListener {

    public final ContinueActivity activity;
    public final Dialog dialog;

    public DialogDismissListener(ContinueActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A null dialog fails here, on the first click, not at construction.
        dialog.dismiss();
    }
}
