package com.galmenia.aio.Everycash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mjm.earnmoney.everycash.R;

import app.rewards.LoginFragment;

/** The app's start: hosts its fragments in one container. */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        if (!getSharedPreferences("Check", MODE_PRIVATE).getBoolean("isLoggedIn", false)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new LoginFragment()).commit();
        }
    }
}
