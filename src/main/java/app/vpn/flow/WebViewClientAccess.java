package app.vpn.flow;

/**
 * Second parameter type of CallWebViewClient's public constructor; callers pass null.
 */
public interface WebViewClientAccess {
}
