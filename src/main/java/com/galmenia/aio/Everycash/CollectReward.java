package com.galmenia.aio.Everycash;

import com.galmenia.aio.Everycash.Earnings.RewardActivity;

public class CollectReward extends RewardActivity {
}
