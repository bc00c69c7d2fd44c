/*
 * Stand-in for the e-sign SDK's com.esign.esignsdk.data.AuthEvent (vendor AAR, not served): how the
 * real-name page ended, e.g. "realName:success".
 */
package com.esign.esignsdk.data;

public class AuthEvent {
    private final String result;

    public AuthEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
