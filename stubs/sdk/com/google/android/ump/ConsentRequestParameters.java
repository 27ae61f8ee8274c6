// Stand-in for Google User Messaging Platform (a consent service): plain, holds only the members this app calls.
package com.google.android.ump;

/** Options of a consent information request; the app sends none. */
public final class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static final class Builder {

        public Builder() {
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
