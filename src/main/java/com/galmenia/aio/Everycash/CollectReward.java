/*
 * Reward screen whose collect grants a random 5 to 14 coins, ignoring the intent's winningCoins.
 */
package com.galmenia.aio.Everycash;

import com.galmenia.aio.Everycash.Earnings.RewardActivity;

import java.util.Random;

public class CollectReward extends RewardActivity {

    @Override
    protected int reward() {
        // nextInt(10) gives 0 to 9, so adding 5 yields 5 to 14 inclusive.
        return new Random().nextInt(10) + 5;
    }
}
