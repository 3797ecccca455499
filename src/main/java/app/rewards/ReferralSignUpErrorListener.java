/*
 * Login-side error handler for the referral sign-up request. It dismisses the login screen's
 * progress dialog, reached through clickListener.holder.fragment, and shows the error message in a
 * toast, which reads "null" when Volley supplies no message.
 */
package app.rewards;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ReferralSignUpErrorListener implements Response.ErrorListener {
    public final LoginReferralCheckListener referralCheckListener;

    public ReferralSignUpErrorListener(LoginReferralCheckListener referralCheckListener) {
        this.referralCheckListener = referralCheckListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        referralCheckListener.clickListener.holder.fragment.progressDialog.dismiss();
        Toast.makeText(referralCheckListener.clickListener.holder.fragment.context, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
