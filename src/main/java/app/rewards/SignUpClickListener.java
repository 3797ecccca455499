/*
 * Handles the confirm tap on the sign-up bottom sheet. It closes the sheet, then branches on the
 * referral field. With an empty field it registers the signed-in account at once through an inline
 * POST to registerUrl. With a code, it first posts the code to referralCheckUrl and sends a
 * ReferralSignUpRequest only when the reply says the code was found. Both paths read the email and
 * display name from holder.account and use the fragment's context and progress dialog.
 */
package app.rewards;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.earn.rewards.EarnFragment;
import app.util.ApiEndpoints;
import app.util.DeviceIdProvider;
import app.util.RandomStringGenerator;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SignUpClickListener implements View.OnClickListener {
    /**
     * Gives access to the signed-in account and to the fragment whose context, progress dialog,
     * date, time and password field the requests read.
     */
    public final LoginFragment.SignInCallback holder;
    public final BottomSheetDialog dialog;
    public final EditText referralField;

    public SignUpClickListener(LoginFragment.SignInCallback holder, BottomSheetDialog dialog, EditText referralField) {
        this.holder = holder;
        this.dialog = dialog;
        this.referralField = referralField;
    }

    @Override
    public void onClick(View v) {
        // The sheet closes before anything else, so it is gone on every path, including a rejected
        // referral code.
        dialog.dismiss();
        String referralCode = referralField.getText().toString();
        // Without a referral code the account is registered directly
        if (referralCode.equals("")) {
            String email = holder.account.getEmail();
            String name = holder.account.getDisplayName();
            RandomStringGenerator randomStringGenerator = new RandomStringGenerator();
            // The uid is generated once per tap and captured by getParams, so every body built for
            // this request carries the same 15-character uid.
            String uid = randomStringGenerator.generate(15);
            // The dialog is shown before the request is queued; every response branch and the
            // error listener dismiss it.
            holder.fragment.progressDialog.show();
            StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.registerUrl,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            // The raw Response.Listener receives Object; StringRequest delivers
                            // the body as a String, which the cast relies on.
                            String stringResponse = (String) response;
                            try {
                                JSONObject jsonObject = new JSONObject(stringResponse);
                                String strResp = jsonObject.getString("message");
                                // The server's "message" text selects the outcome by exact string
                                // match, so any other wording falls to the default "Server
                                // Problem" case.
                                switch (strResp) {
                                    case "Some error occurred please try again":
                                        holder.fragment.progressDialog.dismiss();
                                        Toast.makeText(holder.fragment.context, "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                                        break;
                                    case "Success": {
                                        holder.fragment.progressDialog.dismiss();
                                        // Storing isLoggedIn and the email in the "Check"
                                        // preferences records the session before EarnFragment
                                        // replaces the current screen.
                                        SharedPreferences.Editor sharedPreferences2 = holder.fragment.context.getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                                        sharedPreferences2.putBoolean("isLoggedIn", true);
                                        sharedPreferences2.putString("email", email);
                                        sharedPreferences2.apply();
                                        holder.fragment.openFragment(new EarnFragment());
                                        break;
                                    }
                                    // An already registered email is handled exactly like Success:
                                    // the same preferences are written and EarnFragment opens, so
                                    // that user is signed in rather than stopped.
                                    case "Email Already Registered": {
                                        holder.fragment.progressDialog.dismiss();
                                        SharedPreferences.Editor sharedPreferences2 = holder.fragment.context.getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                                        sharedPreferences2.putBoolean("isLoggedIn", true);
                                        sharedPreferences2.putString("email", email);
                                        sharedPreferences2.apply();
                                        holder.fragment.openFragment(new EarnFragment());
                                        break;
                                    }
                                    default:
                                        Toast.makeText(holder.fragment.context, "Server Problem", Toast.LENGTH_SHORT).show();
                                        holder.fragment.progressDialog.dismiss();
                                        break;
                                }
                            } catch (JSONException e) {
                                // A body that is not JSON or lacks "message" only closes the
                                // dialog; no toast is shown.
                                holder.fragment.progressDialog.dismiss();
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    holder.fragment.progressDialog.dismiss();
                    // Concatenating with an empty string turns a null error message into the text
                    // "null" instead of throwing.
                    Toast.makeText(holder.fragment.context, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    // Builds the same body as RegisterUserRequest: 250 starting coins also sent as
                    // lifeTimeEarning, zeroed counters, "-" as referrer, and a new six-character
                    // uppercase referralCode each time this runs.
                    String coins = String.valueOf(250);
                    String zero = String.valueOf(0);
                    String token = DeviceIdProvider.getInstance(holder.fragment.context).getToken();
                    String referredBy = "-";
                    String options = randomStringGenerator.generate(6).toUpperCase();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("name", name);
                    params.put("email", email);
                    params.put("coins", coins);
                    params.put("uid", uid);
                    params.put("lifeTimeEarning", coins);
                    params.put("loginCount", zero);
                    params.put("disabled", zero);
                    params.put("referred", zero);
                    params.put("date", holder.fragment.date);
                    params.put("time", holder.fragment.time);
                    params.put("referredBy", referredBy);
                    params.put("token", token);
                    params.put("password", holder.fragment.passwordField.getText().toString());
                    params.put("referralCode", options);
                    return params;
                }
            };
            // A new request queue is created for this request instead of reusing a shared one.
            Volley.newRequestQueue(holder.fragment.context).add(request);
        } else {
            // With a code, registration waits for the check reply; nothing is registered until
            // "Referral Code Found" comes back.
            StringRequest request;
            // The anonymous subclass replaces LoginReferralCheckListener's onResponse. It is still
            // built with this click listener and the code, and it is passed on below as the owner
            // of ReferralSignUpRequest and its listeners. That lets later handlers reach the
            // holder, as UpdateProfileResponseListener does through
            // referralCheckListener.clickListener.
            request = new StringRequest(Request.Method.POST, ApiEndpoints.referralCheckUrl, new LoginReferralCheckListener(this, referralCode) {
                @Override
                public void onResponse(Object response) {
                    String stringResponse = (String) response;
                    try {
                        JSONObject jsonObject = new JSONObject(stringResponse);
                        String strResp = jsonObject.getString("message");
                        if (strResp.equals("Referral Code Found")) {
                            String email = holder.account.getEmail();
                            String name = holder.account.getDisplayName();
                            RandomStringGenerator randomStringGenerator = new RandomStringGenerator();
                            String uid = randomStringGenerator.generate(15);
                            // The progress dialog appears only once the code is accepted; the
                            // check itself runs without it.
                            holder.fragment.progressDialog.show();
                            // Method 1 is Volley's POST. The request goes to the same registerUrl
                            // as the direct path, with a fresh uid and generator.
                            ReferralSignUpRequest request = new ReferralSignUpRequest(this,
                                    1, ApiEndpoints.registerUrl, new ReferralSignUpResponseListener(this, email), new ReferralSignUpErrorListener(this)
                                    ,randomStringGenerator,name,email,uid);
                            Volley.newRequestQueue(holder.fragment.context).add(request);
                        }
                        // Any message other than the two checked here is ignored.
                        if (strResp.equals("No Referral Code Found")) {
                            holder.fragment.progressDialog.dismiss();
                            Toast.makeText(holder.fragment.context,"Wrong Refer Code",Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // Unlike the direct path, a malformed check reply shows "Server Problem"
                        // rather than failing silently.
                        Toast.makeText(holder.fragment.context, "Server Problem", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(holder.fragment.context, "Try Again Later", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    // Only the entered code is posted to the check endpoint.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("referralCode",referralCode);
                    return params;
                }
            };
            Volley.newRequestQueue(holder.fragment.context).add(request);
        }
    }
}
