/*
 * Collect-reward screen with no changes: it grants 5 to 14 coins.
 */
package com.galmenia.aio.Everycash;

public class FreeCashActivity extends CollectReward {
}
