/*
 * Reward screen that keeps RewardActivity unchanged and grants the intent's winningCoins.
 */
package com.galmenia.aio.Everycash.Earnings;

public class DailyBonus extends RewardActivity {
}
