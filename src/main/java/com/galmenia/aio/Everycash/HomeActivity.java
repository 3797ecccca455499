package com.galmenia.aio.Everycash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mjm.earnmoney.everycash.R;
import com.unity3d.ads.UnityAds;

import app.earn.rewards.EarnFragment;
import app.rewards.HomeUnityAdsListener;
import app.rewards.LoginFragment;

/** The app's start: hosts its fragments in one container; a logged-in user sees the earn screen, else the login screen. */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        UnityAds.initialize(this, getString(R.string.UnityGameID), false);
        if (savedInstanceState == null && getSharedPreferences("Check", 0).getBoolean("isLoggedIn", false)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new EarnFragment()).commit();
        } else if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new LoginFragment()).commit();
        }
    }

    /** The screen in front takes Unity Ads' one listener: here, after an ad the next "video" is loaded. */
    @Override
    protected void onResume() {
        super.onResume();
        UnityAds.setListener(new HomeUnityAdsListener(this));
    }
}
