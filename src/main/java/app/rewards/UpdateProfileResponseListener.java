/*
 * Volley response listener that ends the referral sign-up flow once the profile update replies. It
 * reaches the login fragment through
 * owner.responseListener.referralCheckListener.clickListener.holder and takes the email from
 * owner.responseListener. For any reply with a "message" it closes the progress dialog, stores
 * isLoggedIn and the email in the "Check" preferences and opens EarnFragment.
 */
package app.rewards;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import app.earn.rewards.EarnFragment;
import com.android.volley.Response;

public class UpdateProfileResponseListener implements Response.Listener {
    public final ReferralUpdateHandler owner;

    public UpdateProfileResponseListener(ReferralUpdateHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        // The cast expects the String body a StringRequest delivers.
        String stringResponse = (String) response;
        try {
            final JSONObject jsonObject = new JSONObject(stringResponse);
            String strResp = jsonObject.getString("message");
            if (strResp.equals("Updated Successfully")) {
                owner.responseListener.referralCheckListener.clickListener.holder.fragment.progressDialog.dismiss();
                SharedPreferences.Editor sharedPreferences2 = owner.responseListener.referralCheckListener.clickListener.holder.fragment.context.getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                sharedPreferences2.putBoolean("isLoggedIn", true);
                sharedPreferences2.putString("email", owner.responseListener.email);
                sharedPreferences2.apply();
                owner.responseListener.referralCheckListener.clickListener.holder.fragment.openFragment(new EarnFragment());
            } else {
                // A message other than "Updated Successfully" takes the same steps, so the user
                // ends up logged in and on EarnFragment either way.
                owner.responseListener.referralCheckListener.clickListener.holder.fragment.progressDialog.dismiss();
                SharedPreferences.Editor sharedPreferences2 = owner.responseListener.referralCheckListener.clickListener.holder.fragment.context.getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                sharedPreferences2.putBoolean("isLoggedIn", true);
                sharedPreferences2.putString("email", owner.responseListener.email);
                sharedPreferences2.apply();
                owner.responseListener.referralCheckListener.clickListener.holder.fragment.openFragment(new EarnFragment());
            }
        } catch (JSONException e) {
            // A reply that is not JSON or lacks "message" leaves the preferences unchanged and the
            // current screen in place, with only a "Server Problem" toast.
            owner.responseListener.referralCheckListener.clickListener.holder.fragment.progressDialog.dismiss();
            Toast.makeText(owner.responseListener.referralCheckListener.clickListener.holder.fragment.context, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
