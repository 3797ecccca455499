/* Stand-in for the ayeT publisher SDK's offer wall screen (an offer-wall service, not served here): see AyetSdk. */
package com.ayetstudios.publishersdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OfferwallActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Offers (" + getIntent().getStringExtra("placement") + ") for " + getIntent().getStringExtra("user_id"));
        setContentView(text);
    }
}
