/*
 * Reward screen using RewardActivity as is, so it grants the intent's winningCoins.
 */
package com.galmenia.aio.Everycash.Earnings;

public class OpenReward extends RewardActivity {
}
