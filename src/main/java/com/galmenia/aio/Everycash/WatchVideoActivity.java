package com.galmenia.aio.Everycash;

import com.galmenia.aio.Everycash.Earnings.RewardActivity;

public class WatchVideoActivity extends RewardActivity {
}
