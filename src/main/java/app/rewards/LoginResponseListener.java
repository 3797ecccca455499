/*
 * Volley success callback for a login request: it parses the body as JSON, branches on its
 * "message" text, and on success records the login in the "Check" preferences before switching to
 * EarnFragment. It shares the host fragment's progress dialog and context, dismissing the dialog
 * in each recognised outcome and when parsing fails.
 */
package app.rewards;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.earn.rewards.EarnFragment;

public class LoginResponseListener implements Response.Listener {

    public final LoginFragment host;
    /**
     * The address submitted with the request, kept so it can be stored once the server confirms
     * the login.
     */
    public final String email;

    public LoginResponseListener(LoginFragment host, String email) {
        this.host = host;
        this.email = email;
    }

    @Override
    public void onResponse(Object response) {
        // The listener is raw-typed, so the String delivered by the string request arrives as
        // Object and is cast back.
        String response_ = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(response_);
            // getString throws JSONException when the key is missing, which routes such a body to
            // the "Server Problem" branch below.
            String messageData = jsonObject.getString("message");

            // Messages are matched exactly and case-sensitively against three known texts.
            if (messageData.equals("Login Success")) {
                host.progressDialog.dismiss();
                //fragment replace earn fragment
                SharedPreferences.Editor editor = host.context
                        .getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                editor.putBoolean("isLoggedIn", true);
                editor.putString("email", email);
                // apply() commits to memory at once and writes to disk in the background, so the
                // flag is readable right away when the fragment switches.
                editor.apply();

                // Switching happens only after the preferences are written, so the next screen can
                // read the logged-in flag and email.
                host.openFragment(new EarnFragment());
            }

            if (messageData.equals("Invalid email or password")) {
                host.progressDialog.dismiss();
                Toast.makeText(host.context, "Invalid email or password", Toast.LENGTH_SHORT).show();
            }

            if (messageData.equals("Required fields are missing")) {
                Toast.makeText(host.context, "Required fields are missing", Toast.LENGTH_SHORT).show();
                host.progressDialog.dismiss();
            }


        } catch (JSONException e) {
            host.progressDialog.dismiss();
            Toast.makeText(host.context, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }
}
