/*
 * Volley success callback that parses the body as JSON and, whatever its "message" says, dismisses
 * the progress dialog, stores the logged-in flag and address in the "Check" preferences, and
 * switches to EarnFragment. It reaches the dialog, context and fragment switching through
 * host.context.listener.outer.host.outer, so every object on that chain must still be set when the
 * response arrives. Only a body that fails to parse or lacks "message" ends with a "Server
 * Problem" toast instead.
 */
package app.rewards;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.earn.rewards.EarnFragment;

public class UpdateResponseListener implements Response.Listener {

    public final UpdateContext host;

    public UpdateResponseListener(UpdateContext host) {
        this.host = host;
    }

    @Override
    public void onResponse(Object response) {
        String response_ = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(response_);
            // getString throws JSONException when "message" is absent, sending such a body to the
            // catch block below.
            String messageData = jsonObject.getString("message");

            // Any text other than "Updated Successfully" takes the else branch, which performs the
            // same steps, so the user is logged in either way.
            if (messageData.equals("Updated Successfully")) {
                host.context.listener.outer.host.outer.progressDialog.dismiss();
                SharedPreferences.Editor editor = host.context.listener.outer.host.outer.context
                        .getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                editor.putBoolean("isLoggedIn", true);
                // The address comes from host.context.email, not from the response body.
                editor.putString("email", host.context.email);
                // apply() updates the in-memory preferences immediately, so the flag is already
                // set when the fragment switch below runs.
                editor.apply();

                // Switching only after the preferences are written lets the next screen see the
                // logged-in state.
                host.context.listener.outer.host.outer.replaceFragment(new EarnFragment());

            } else {
                host.context.listener.outer.host.outer.progressDialog.dismiss();

                SharedPreferences.Editor editor = host.context.listener.outer.host.outer.context
                        .getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                editor.putBoolean("isLoggedIn", true);
                editor.putString("email", host.context.email);
                editor.apply();

                host.context.listener.outer.host.outer.replaceFragment(new EarnFragment());
            }

        } catch (JSONException e) {
            host.context.listener.outer.host.outer.progressDialog.dismiss();
            Toast.makeText(host.context.listener.outer.host.outer.context, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }
}
