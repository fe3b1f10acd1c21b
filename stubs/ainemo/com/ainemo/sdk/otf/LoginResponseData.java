// Stand-in for the Ainemo (Xiaoyu) video-conferencing SDK com.ainemo.sdk.otf (not served by any registry): a login's reply.
package com.ainemo.sdk.otf;

public class LoginResponseData {
    private final String callNumber;

    LoginResponseData(String callNumber) {
        this.callNumber = callNumber;
    }

    public String getCallNumber() {
        return callNumber;
    }

    @Override
    public String toString() {
        return "LoginResponseData{callNumber=" + callNumber + "}";
    }
}
