package com.galmenia.aio.Everycash;

import com.galmenia.aio.Everycash.Earnings.RewardActivity;

import java.util.Random;

/** Collect gives a random reward of 10..29 coins. */
public class OpenGiftActivity extends RewardActivity {

    @Override
    protected int reward() {
        return new Random().nextInt(20) + 10;
    }
}
