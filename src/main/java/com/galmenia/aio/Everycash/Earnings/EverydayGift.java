/*
 * Reward screen with RewardActivity's behaviour unchanged: it grants the intent's winningCoins.
 */
package com.galmenia.aio.Everycash.Earnings;

public class EverydayGift extends RewardActivity {
}
