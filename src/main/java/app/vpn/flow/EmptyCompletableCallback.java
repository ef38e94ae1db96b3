/*
 * Completable callback that does nothing on completion or error, so a VpnException passed to error
 * is dropped.
 */
package app.vpn.flow;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

public final class EmptyCompletableCallback implements CompletableCallback {
    @Override
    public void complete() {
    }

    @Override
    public void error(VpnException e) {
    }
}
