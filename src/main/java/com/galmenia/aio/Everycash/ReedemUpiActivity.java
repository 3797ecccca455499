/*
 * Redeem screen. onCreate loads the email from the "user" preferences and the coin and lifetime
 * totals from "hold"; the redeem button posts a request to the redeem endpoint. When the
 * response's message is exactly "Redeemed Successfully", coins are set to zero in both preference
 * files and lte is kept. Any message is toasted, and a network error toasts "Try Again".
 */
package com.galmenia.aio.Everycash;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.mjm.earnmoney.everycash.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.rewards.RedeemUpiRequest;
import app.util.ApiEndpoints;
import app.util.NetworkUtil;

public class ReedemUpiActivity extends AppCompatActivity {
    public String email;
    /**
     * These totals are taken once in onCreate, so a screen left open does not see coins earned
     * elsewhere.
     */
    public int coins;
    public int lifeTimeEarning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reedem_upi);
        email = getSharedPreferences("user", MODE_PRIVATE).getString("email", "");
        SharedPreferences hold = getSharedPreferences("hold", MODE_PRIVATE);
        coins = hold.getInt("coins", 0);
        lifeTimeEarning = hold.getInt("lte", 0);
        ((TextView) findViewById(R.id.email)).setText(email);
        ((TextView) findViewById(R.id.totalCoins)).setText("" + coins);
        findViewById(R.id.redeem).setOnClickListener(v -> redeem());
    }

    public void redeem() {
        RedeemUpiRequest request = new RedeemUpiRequest(this, Request.Method.POST, ApiEndpoints.redeemUrl,
                this::onRedeemResponse,
                error -> Toast.makeText(this, "Try Again", Toast.LENGTH_SHORT).show(),
                email, "0", String.valueOf(lifeTimeEarning));
        // Volley runs the request off the main thread and delivers onRedeemResponse or the error
        // callback back on the main thread.
        NetworkUtil.newRequestQueue(this).add(request);
    }

    public void onRedeemResponse(String response) {
        try {
            String message = new JSONObject(response).getString("message");
            // Any other message leaves the stored coins unchanged and is only toasted.
            if (message.equals("Redeemed Successfully")) {
                coins = 0;
                getSharedPreferences("hold", MODE_PRIVATE).edit().putInt("coins", 0).putInt("lte", lifeTimeEarning).apply();
                getSharedPreferences("user", MODE_PRIVATE).edit().putInt("coins", 0).putInt("lte", lifeTimeEarning).apply();
                ((TextView) findViewById(R.id.totalCoins)).setText("" + coins);
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
