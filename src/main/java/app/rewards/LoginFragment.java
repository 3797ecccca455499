/*
 * Login screen: the email and password go to the login endpoint, while Google sign-in leads to a
 * referral code sheet. Both paths use the shared progress dialog from AccountFragment, and setUp
 * is called here before any listener can fire. The Google path hands off to SignInCallback, which
 * opens the sheet and passes control to SignUpClickListener. Later listeners reach this fragment
 * again through clickListener.holder.fragment.
 */
package app.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mjm.earnmoney.everycash.R;

import java.util.HashMap;
import java.util.Map;

import app.util.ApiEndpoints;

public class LoginFragment extends AccountFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_fragment, container, false);
        EditText emailField = view.findViewById(R.id.loginEmail);
        setUp(view.findViewById(R.id.loginPassword));
        // Both fields are read when the button is pressed, not when the view is built.
        view.findViewById(R.id.loginButton).setOnClickListener(v -> login(emailField.getText().toString(), passwordField.getText().toString()));
        view.findViewById(R.id.googleSignIn).setOnClickListener(v -> {
            GoogleSignInAccount account = signIn();
            // A null account means sign-in failed, and signIn has already shown a toast for it.
            if (account != null) new SignInCallback(this, account).onSignedIn();
        });
        view.findViewById(R.id.toSignUp).setOnClickListener(v -> openFragment(new SignUpFragment()));
        return view;
    }

    /**
     * Shows the dialog and posts the credentials as form parameters. LoginResponseListener
     * receives the fragment and the email to handle the reply, while the error path dismisses the
     * dialog itself. A new request queue is created on every call.
     */
    private void login(String email, String password) {
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.loginUrl, new LoginResponseListener(this, email), error -> {
            progressDialog.dismiss();
            Toast.makeText(context, "Try Again Later", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email", email);
                params.put("password", password);
                return params;
            }
        };
        Volley.newRequestQueue(context).add(request);
    }

    /**
     * Carries the fragment and the signed-in Google account so that the referral sheet's click
     * listener can reach both.
     */
    public static class SignInCallback {
        public final LoginFragment fragment;
        public final GoogleSignInAccount account;

        public SignInCallback(LoginFragment fragment, GoogleSignInAccount account) {
            this.fragment = fragment;
            this.account = account;
        }

        public void onSignedIn() {
            BottomSheetDialog dialog = new BottomSheetDialog(fragment.context);
            dialog.setContentView(R.layout.referral_sheet);
            EditText referralField = dialog.findViewById(R.id.referralCode);
            dialog.findViewById(R.id.referralNext).setOnClickListener(new SignUpClickListener(this, dialog, referralField));
            dialog.show();
        }
    }
}
