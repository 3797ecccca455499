/*
 * Open-gift screen that only relabels its button to spin; the random 10 to 29 coin reward comes
 * from OpenGiftActivity.
 */
package com.galmenia.aio.Everycash.Earnings;

import android.os.Bundle;

import com.galmenia.aio.Everycash.OpenGiftActivity;
import com.mjm.earnmoney.everycash.R;

public class SpinWheelActivity extends OpenGiftActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collectButton.setText(R.string.screen_spin);
    }
}
