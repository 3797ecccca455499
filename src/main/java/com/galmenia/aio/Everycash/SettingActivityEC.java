package com.galmenia.aio.Everycash;

import androidx.appcompat.app.AppCompatActivity;

public class SettingActivityEC extends AppCompatActivity {
}
