package app.rewards;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.earn.rewards.EarnFragment;
import app.util.ApiEndpoints;

public class ReferralSignUpResponseListener implements Response.Listener {
    public final LoginReferralCheckListener referralCheckListener;
    public final String email;

    public ReferralSignUpResponseListener(LoginReferralCheckListener referralCheckListener, String email) {
        this.referralCheckListener = referralCheckListener;
        this.email = email;
    }

    @Override
    public void onResponse(Object response) {
        LoginFragment fragment = referralCheckListener.clickListener.holder.fragment;
        try {
            String message = new JSONObject((String) response).getString("message");
            switch (message) {
                case "Success": {
                    StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.referralUpdateUrl,
                            new UpdateProfileResponseListener(new ReferralUpdateHandler(this)), NoOpErrorListener.INSTANCE) {
                        @Override
                        public Map<String, String> getParams() {
                            Map<String, String> params = new HashMap<>();
                            params.put("code", referralCheckListener.code);
                            return params;
                        }
                    };
                    Volley.newRequestQueue(fragment.context).add(request);
                    break;
                }
                case "Email Already Registered": {
                    fragment.progressDialog.dismiss();
                    SharedPreferences.Editor editor = fragment.context.getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("isLoggedIn", true);
                    editor.putString("email", email);
                    editor.apply();
                    fragment.openFragment(new EarnFragment());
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
