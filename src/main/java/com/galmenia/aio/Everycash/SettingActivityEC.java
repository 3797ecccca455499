/*
 * Shows the stored name and email from the "user" preferences, with missing values shown as empty
 * text. They are read once in onCreate, so later changes appear only when the screen is reopened.
 */
package com.galmenia.aio.Everycash;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mjm.earnmoney.everycash.R;

public class SettingActivityEC extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_ec);
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        ((TextView) findViewById(R.id.name)).setText(sharedPreferences.getString("name", ""));
        ((TextView) findViewById(R.id.email)).setText(sharedPreferences.getString("email", ""));
    }
}
