package com.galmenia.aio.Everycash.Earnings;

import androidx.appcompat.app.AppCompatActivity;

/** The reward screens' shared base. */
public class RewardActivity extends AppCompatActivity {
}
