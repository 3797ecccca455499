/*
 * Reward screen that adds nothing to RewardActivity and grants the intent's winningCoins.
 */
package com.galmenia.aio.Everycash.Earnings;

public class Khajana extends RewardActivity {
}
