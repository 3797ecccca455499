/*
 * Hosts the earn fragment or the login fragment in the container, depending on the "isLoggedIn"
 * flag in the "Check" preferences. It also installs the home ads listener on every resume.
 */
package com.galmenia.aio.Everycash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mjm.earnmoney.everycash.R;
import com.unity3d.ads.UnityAds;

import app.earn.rewards.EarnFragment;
import app.rewards.HomeUnityAdsListener;
import app.rewards.LoginFragment;

public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the one it already has, and replacing it again would lose that state.
        if (savedInstanceState == null && getSharedPreferences("Check", 0).getBoolean("isLoggedIn", false)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new EarnFragment()).commit();
        } else if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new LoginFragment()).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is reset on every resume because screens such as WatchVideoActivity install their
        // own listener while they are shown.
        UnityAds.setListener(new HomeUnityAdsListener(this));
    }
}
