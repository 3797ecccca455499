/*
 * Volley error callback that ignores the error details and shows a fixed "Try Again Later" toast,
 * reaching a context through owner.listener.outer.host.outer.
 */
package app.rewards;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TryAgainErrorListener implements Response.ErrorListener {

    public final ReferralContext owner;

    public TryAgainErrorListener(ReferralContext owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(owner.listener.outer.host.outer.context, "Try Again Later", Toast.LENGTH_SHORT).show();
    }
}
