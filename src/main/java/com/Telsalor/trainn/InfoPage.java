/*
 * Inflates activity_info_page as the whole screen; the activity keeps no state and reads no intent
 * extras.
 */
package com.Telsalor.trainn;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Privacy page that SecongPage's PrivacyClick opens. */
public class InfoPage extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_page);
    }
}
