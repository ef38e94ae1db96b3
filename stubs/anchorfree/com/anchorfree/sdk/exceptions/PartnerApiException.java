// Stand-in for the VPN SDK's PartnerApiException: an error answered by the partner backend.
package com.anchorfree.sdk.exceptions;

public class PartnerApiException extends Exception {
    private final String content;

    public PartnerApiException(String message, String content) {
        super(message);
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
