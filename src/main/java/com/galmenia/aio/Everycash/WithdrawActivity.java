/*
 * Shows the held coin total and opens the redeem screen from the upi button. The total is read in
 * onResume, so coming back from a redemption shows the zeroed balance.
 */
package com.galmenia.aio.Everycash;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mjm.earnmoney.everycash.R;

public class WithdrawActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        findViewById(R.id.upi).setOnClickListener(v -> startActivity(new Intent(this, ReedemUpiActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((TextView) findViewById(R.id.totalCoins)).setText("" + getSharedPreferences("hold", MODE_PRIVATE).getInt("coins", 0));
    }
}
