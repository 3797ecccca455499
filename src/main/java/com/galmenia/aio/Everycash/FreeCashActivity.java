package com.galmenia.aio.Everycash;

import com.galmenia.aio.Everycash.Earnings.RewardActivity;

import java.util.Random;

/** Collect gives a random reward of 5..14 coins. */
public class FreeCashActivity extends RewardActivity {

    @Override
    protected int reward() {
        return new Random().nextInt(10) + 5;
    }
}
