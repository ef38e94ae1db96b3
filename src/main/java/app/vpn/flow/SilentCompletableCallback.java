/*
 * Completable callback that ignores both completion and errors; any VpnException given to error is
 * discarded.
 */
package app.vpn.flow;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

public final class SilentCompletableCallback implements CompletableCallback {
    @Override
    public void complete() {}

    @Override
    public void error(VpnException e) {
    }
}
