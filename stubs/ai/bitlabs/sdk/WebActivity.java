/* Stand-in for the BitLabs survey SDK's survey screen (a survey service, not served here): the user's surveys, in the settings' colours. */
package ai.bitlabs.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

public class WebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Surveys for " + getIntent().getStringExtra("user_id"));
        String dark = getIntent().getStringExtra("color_dark");
        if (dark != null) {
            text.setBackgroundColor(Color.parseColor(dark));
            text.setTextColor(Color.WHITE);
        }
        setContentView(text);
    }
}
