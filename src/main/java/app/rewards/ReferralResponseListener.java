package app.rewards;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import app.earn.rewards.EarnFragment;
import app.util.ApiEndpoints;

public class ReferralResponseListener extends ReferralContext implements Response.Listener {

    public ReferralResponseListener(SignUpReferralCheckListener listener, String email) {
        super(listener, email);
    }

    @Override
    public void onResponse(Object response) {
        SignUpFragment fragment = listener.outer.host.outer;
        try {
            String message = new JSONObject((String) response).getString("message");
            switch (message) {
                case "Success":
                    CodeVerifyRequest request = new CodeVerifyRequest(this, Request.Method.POST, ApiEndpoints.referralUpdateUrl,
                            new UpdateResponseListener(new UpdateContext(this)), new TryAgainErrorListener(this));
                    Volley.newRequestQueue(fragment.context).add(request);
                    break;
                case "Email Already Registered": {
                    fragment.progressDialog.dismiss();
                    SharedPreferences.Editor editor = fragment.context.getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("isLoggedIn", true);
                    editor.putString("email", email);
                    editor.apply();
                    fragment.replaceFragment(new EarnFragment());
                    break;
                }
                case "Some error occurred please try again":
                    fragment.progressDialog.dismiss();
                    Toast.makeText(fragment.context, "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(fragment.context, "Server Problem", Toast.LENGTH_SHORT).show();
                    fragment.progressDialog.dismiss();
                    break;
            }
        } catch (JSONException e) {
            fragment.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
