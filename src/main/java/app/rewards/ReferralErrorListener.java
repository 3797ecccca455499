/*
 * When a sign-up referral request fails, dismisses the sign-up screen's dialog and shows the
 * Volley error message in a toast.
 */
package app.rewards;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ReferralErrorListener implements Response.ErrorListener {
    public final SignUpReferralCheckListener listener;

    public ReferralErrorListener(SignUpReferralCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.outer.host.outer.progressDialog.dismiss();
        // Concatenating with "" turns a null message into the text "null".
        Toast.makeText(listener.outer.host.outer.context, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
