package com.galmenia.aio.Everycash.Earnings;

public class SpinWheelActivity extends RewardActivity {
}
