/*
 * Shows the referLink extra and, from the share button, offers it as plain text built from
 * invite_text through the system chooser.
 */
package com.galmenia.aio.Everycash;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mjm.earnmoney.everycash.R;

public class InviteFriendsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        // A missing referLink extra gives null, which is what both the label and the share text
        // then get.
        String referLink = getIntent().getStringExtra("referLink");
        ((TextView) findViewById(R.id.referLink)).setText(referLink);
        findViewById(R.id.share).setOnClickListener(v -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_text, referLink));
            startActivity(Intent.createChooser(shareIntent, "Share Via"));
        });
    }
}
