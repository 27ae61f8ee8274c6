// Stand-in for the Adjust SDK (an attribution service): plain, holds only the members this app calls.
package com.adjust.sdk;

import android.content.Context;

/** The settings Adjust starts with. */
public final class AdjustConfig {

    public static final String ENVIRONMENT_PRODUCTION = "production";

    final Context context;
    final String appToken;
    final String environment;
    boolean costDataInAttribution;
    boolean sendingInBackground;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void enableCostDataInAttribution() {
        costDataInAttribution = true;
    }

    public void enableSendingInBackground() {
        sendingInBackground = true;
    }
}
