package com.galmenia.aio.Everycash.Earnings;

import android.os.Bundle;

import com.mjm.earnmoney.everycash.R;

import java.util.Random;

/** A spin gives a random reward of 10..29 coins. */
public class SpinWheelActivity extends RewardActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collectButton.setText(R.string.screen_spin);
    }

    @Override
    protected int reward() {
        return new Random().nextInt(20) + 10;
    }
}
