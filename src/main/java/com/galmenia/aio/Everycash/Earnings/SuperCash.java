/*
 * A subclass of RewardActivity that adds nothing, so it behaves exactly as RewardActivity.
 */
package com.galmenia.aio.Everycash.Earnings;

public class SuperCash extends RewardActivity {
}
