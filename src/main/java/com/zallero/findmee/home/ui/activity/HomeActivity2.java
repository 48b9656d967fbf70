package com.zallero.findmee.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorrovel.meimi.MainActivity;

/**
 * The other versions' home, where a tap on the incoming-call notification leads: in this program
 * the home is MainActivity, which this opens (brought to the front) before it closes.
 */
public class HomeActivity2 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent home = new Intent(this, MainActivity.class);
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(home);
        finish();
    }
}
