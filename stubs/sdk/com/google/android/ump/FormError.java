// Stand-in for Google User Messaging Platform (a consent service): plain, holds only the members this app calls.
package com.google.android.ump;

/** Why a consent request or form failed. The stand-in never fails, so nothing here makes one. */
public final class FormError {

    private final int errorCode;
    private final String message;

    FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
