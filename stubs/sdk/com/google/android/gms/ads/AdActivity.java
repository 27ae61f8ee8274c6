// Stand-in for Google Mobile Ads (an ad service): plain, holds only the members this app calls.
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/** The full-screen ad screen: a plain page labelled "Ad"; Back closes it. */
public final class AdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView label = new TextView(this);
        label.setText("Ad");
        label.setTextSize(32f);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.WHITE);
        label.setTextColor(Color.BLACK);
        setContentView(label);
    }
}
