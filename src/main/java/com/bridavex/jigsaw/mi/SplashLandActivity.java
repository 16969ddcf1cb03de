/*
 * A pass-through screen that starts UnityPlayerActivity and then finishes itself, so that Back
 * from the game does not return here.
 */
package com.bridavex.jigsaw.mi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashLandActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened by PrivacyActivity after consent; hands straight on to the game.
        Intent intent = new Intent();
        intent.setClass(this, UnityPlayerActivity.class);
        startActivity(intent);
        finish();
    }
}
