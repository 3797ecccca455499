/*
 * Shared reward screen. onCreate fills the title and five notes from the launching intent's extras
 * and shows the coin total from the "hold" preferences; the collect button goes through onCollect
 * to collect. collect adds reward() to both the "coins" and "lte" totals and refreshes the total.
 * Subclasses change the amount by overriding reward() or change what triggers collect by
 * overriding onCollect.
 */
package com.galmenia.aio.Everycash.Earnings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mjm.earnmoney.everycash.R;

public class RewardActivity extends AppCompatActivity {
    public TextView totalCoinsText;
    public Button collectButton;
    /**
     * Makes collect add the reward only once per screen instance, however many taps or callbacks
     * arrive; it is not saved, so a recreated screen starts false again.
     */
    public boolean collected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.titleName)).setText(intent.getStringExtra("titleName"));
        ((TextView) findViewById(R.id.note1)).setText(intent.getStringExtra("note1"));
        ((TextView) findViewById(R.id.note2)).setText(intent.getStringExtra("note2"));
        ((TextView) findViewById(R.id.note3)).setText(intent.getStringExtra("note3"));
        ((TextView) findViewById(R.id.note4)).setText(intent.getStringExtra("note4"));
        ((TextView) findViewById(R.id.note5)).setText(intent.getStringExtra("note5"));
        totalCoinsText = findViewById(R.id.totalCoins);
        totalCoinsText.setText("" + getSharedPreferences("hold", MODE_PRIVATE).getInt("coins", 0));
        collectButton = findViewById(R.id.collect);
        collectButton.setOnClickListener(v -> onCollect());
    }

    /**
     * Defaults to the intent's winningCoins, or 0 when that extra is absent.
     */
    protected int reward() {
        return getIntent().getIntExtra("winningCoins", 0);
    }

    protected void onCollect() {
        collect();
    }

    public void collect() {
        if (collected) return;
        collected = true;
        // Disabling the button as well stops any further taps.
        collectButton.setEnabled(false);
        int reward = reward();
        SharedPreferences sharedPreferences = getSharedPreferences("hold", MODE_PRIVATE);
        // Example: 1500 stored coins and a reward of 10 give 1510, and an lte of 2500 becomes 2510
        // with the same reward.
        int coins = sharedPreferences.getInt("coins", 0) + reward;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("coins", coins);
        editor.putInt("lte", sharedPreferences.getInt("lte", 0) + reward);
        // apply writes to disk in the background, but later reads in this process already see the
        // new values.
        editor.apply();
        totalCoinsText.setText("" + coins);
        Toast.makeText(this, "+" + reward + " coins", Toast.LENGTH_SHORT).show();
    }
}
