// Stand-in for Google Mobile Ads (an ad service): plain, holds only the members this app calls.
package com.google.android.gms.ads;

/** Why an ad failed. The stand-in's ads never fail; the app makes its own for its own failures. */
public class AdError {

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public String getDomain() {
        return domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
