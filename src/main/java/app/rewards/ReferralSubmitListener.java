/*
 * Click handler for the referral bottom sheet: it closes the sheet, then follows one of two
 * sign-up paths depending on whether a code was typed. With an empty field it posts a sign-up
 * directly, with 250 starting coins and "-" as referrer, and on success stores the login in the
 * "Check" preferences and switches to EarnFragment. With a code it first posts it to the referral
 * check endpoint, and only when the reply says the code was found does it post a sign-up through
 * ReferralSignUpRequest with ReferralResponseListener and ReferralErrorListener. Both paths use
 * the host's account details, progress dialog and context.
 */
package app.rewards;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.toolbox.Volley;
import app.util.ApiEndpoints;
import app.util.DeviceIdProvider;
import app.util.RandomStringGenerator;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.earn.rewards.EarnFragment;

public class ReferralSubmitListener implements View.OnClickListener {

    public final SignUpCallbacks host;
    public final BottomSheetDialog dialog;
    public final EditText codeInput;

    public ReferralSubmitListener(SignUpCallbacks host, BottomSheetDialog dialog, EditText codeInput) {
        this.host = host;
        this.dialog = dialog;
        this.codeInput = codeInput;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so the sheet closes whichever path runs; the field is read afterwards.
        dialog.dismiss();
        String code = codeInput.getText().toString();
        // Only an exactly empty string takes the no-referral path; a single space, for example,
        // counts as a code and is sent for checking.
        if (code.equals("")) {
            final String user_u_name = host.account.getDisplayName();
            final String user_u_email = host.account.getEmail();
            // One generator serves both the 15-character uid made here and the 6-character
            // referral code drawn later in getParams.
            final RandomStringGenerator unique_code_generator = new RandomStringGenerator();
            final String unique_code = unique_code_generator.generate(15);
            // Shown before the request is queued; every branch of both callbacks below dismisses
            // it.
            host.outer.progressDialog.show();
            StringRequest jsonRequest = new StringRequest(Request.Method.POST, ApiEndpoints.SIGN_UP, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    String response_ = (String) response;
                    try {
                        final JSONObject jsonObject = new JSONObject(response_);

                        String message = jsonObject.getString("message");
                        // A switch on a String compares with equals, so matching is exact and
                        // case-sensitive; any other text falls to the default case.
                        switch (message) {
                            case "Success":
                                host.outer.progressDialog.dismiss();
                                SharedPreferences.Editor editor = host.outer.context
                                        .getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                                editor.putBoolean("isLoggedIn", true);
                                editor.putString("email", user_u_email);
                                editor.apply();

                                host.outer.replaceFragment(new EarnFragment());
                                break;
                            // An address that is already registered is handled like a success: the
                            // same flag and email are stored and the user moves on.
                            case "Email Already Registered":
                                host.outer.progressDialog.dismiss();
                                SharedPreferences.Editor editor1 = host.outer.context
                                        .getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                                editor1.putBoolean("isLoggedIn", true);
                                editor1.putString("email", user_u_email);
                                editor1.apply();

                                host.outer.replaceFragment(new EarnFragment());
                                break;
                            // The server's own text is echoed in the toast, and the user stays on
                            // the sign-up screen.
                            case "Some error occurred please try again":
                                host.outer.progressDialog.dismiss();
                                Toast.makeText(host.outer.context, "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                Toast.makeText(host.outer.context, "Server Problem", Toast.LENGTH_SHORT).show();
                                host.outer.progressDialog.dismiss();
                                break;
                        }
                    } catch (JSONException e) {
                        host.outer.progressDialog.dismiss();
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    host.outer.progressDialog.dismiss();
                    // String.valueOf turns a null error message into the text "null" instead of
                    // passing null to the toast.
                    Toast.makeText(host.outer.context, String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    // Volley calls getParams when it builds the body, so the token, referral code
                    // and password are read at send time, not at click time; the 250 string is
                    // used for both coins and lifeTimeEarning, and "0" fills loginCount, disabled
                    // and referred.
                    String coins = String.valueOf(250);
                    String count = String.valueOf(0);
                    String token = DeviceIdProvider.getInstance(host.outer.context).getToken();
                    // Upper-casing means any letters the generator yields end up capitalised in
                    // the stored referral code.
                    String referral_code = unique_code_generator.generate(6).toUpperCase();

                    Map<String, String> params = new HashMap<>();
                    params.put("name", user_u_name);
                    params.put("email", user_u_email);
                    params.put("coins", coins);
                    params.put("uid", unique_code);
                    params.put("lifeTimeEarning", coins);
                    params.put("loginCount", count);
                    params.put("disabled", count);
                    params.put("referred", count);
                    params.put("date", host.outer.date);
                    params.put("time", host.outer.time);
                    // A dash marks that no referrer applies on this path.
                    params.put("referredBy", "-");
                    params.put("token", token);
                    params.put("password", host.outer.passwordField.getText().toString());
                    params.put("referralCode", referral_code);
                    return params;
                }
            };
            Volley.newRequestQueue(host.outer.context).add(jsonRequest);
        } else {
            // The check listener is subclassed inline, so its onResponse replaces the base
            // behaviour; inside it, this refers to that listener instance, which is what
            // ReferralSignUpRequest and the referral listeners receive.
            StringRequest r = new StringRequest(Request.Method.POST, ApiEndpoints.REFERRAL_CHECK, new SignUpReferralCheckListener(this, code) {
                @Override
                public void onResponse(Object response) {
                    String response_ = (String) response;
                    try {
                        JSONObject jsonObject_ = new JSONObject(response_);
                        String message = jsonObject_.getString("message");
                        // Only an exact "Referral Code Found" starts the sign-up; account details
                        // and a fresh 15-character uid are gathered here, after the check, rather
                        // than at click time.
                        if (message.equals("Referral Code Found")) {
                            final String user_u_email = host.account.getEmail();
                            final String user_u_name = host.account.getDisplayName();
                            final RandomStringGenerator unique_code_generator = new RandomStringGenerator();
                            final String unique_code = unique_code_generator.generate(15);
                            // The progress dialog is first shown at this point, so the referral
                            // check itself runs without it.
                            host.outer.progressDialog.show();
                            ReferralSignUpRequest jsonRequest = new ReferralSignUpRequest(
                                    this,
                                    Request.Method.POST,
                                    ApiEndpoints.SIGN_UP,
                                    new ReferralResponseListener(
                                            this,
                                            user_u_email
                                    ),
                                    new ReferralErrorListener(
                                            this
                                    ),
                                    unique_code_generator,
                                    user_u_name,
                                    user_u_email,
                                    unique_code
                            );
                            Volley.newRequestQueue(host.outer.context).add(jsonRequest);
                        }
                        // A separate if rather than else-if; both tests run, but one text cannot
                        // equal both strings.
                        if (message.equals("No Referral Code Found")) {
                            host.outer.progressDialog.dismiss();
                            Toast.makeText(host.outer.context, "Wrong Refer Code", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON or lacks "message" ends here with a toast and no
                        // sign-up.
                        Toast.makeText(host.outer.context, "Server Problem", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(host.outer.context, "Try Again Later", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    // The typed code is sent exactly as entered: not trimmed and with its original
                    // case.
                    params.put("referralCode", code);
                    return params;
                }
            };
            // Volley.newRequestQueue builds and starts a new queue for this single request.
            Volley.newRequestQueue(host.outer.context).add(r);

        }
    }
}
