package com.galmenia.aio.Everycash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mjm.earnmoney.everycash.R;

/** The user's name and email, and Logout. */
public class SettingActivityEC extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_ec);
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        ((TextView) findViewById(R.id.name)).setText(sharedPreferences.getString("name", ""));
        ((TextView) findViewById(R.id.email)).setText(sharedPreferences.getString("email", ""));
        findViewById(R.id.logout).setOnClickListener(v -> {
            getSharedPreferences("Check", MODE_PRIVATE).edit().clear().apply();
            startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        });
    }
}
