/*
 * Sign-up screen: a form posts the name, email and other details to the sign-up endpoint, and a
 * Google path opens a referral code sheet through SignUpCallbacks. setUp runs before any listener
 * is attached, so the dialog, the context and the password field are ready when a listener fires.
 * On success the email is stored as logged in and EarnFragment replaces this screen. The referral
 * path later reaches this fragment again through outer.host.outer.
 */
package app.rewards;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.mjm.earnmoney.everycash.R;


import org.json.JSONException;
import org.json.JSONObject;

import app.earn.rewards.EarnFragment;
import app.util.ApiEndpoints;
import app.util.RandomStringGenerator;

public class SignUpFragment extends AccountFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.signup_fragment, container, false);
        EditText nameField = view.findViewById(R.id.signUpName);
        EditText emailField = view.findViewById(R.id.signUpEmail);
        setUp(view.findViewById(R.id.signUpPassword));
        // The name and email are read when the button is pressed, not when the view is built.
        view.findViewById(R.id.signUpButton).setOnClickListener(v -> signUp(nameField.getText().toString(), emailField.getText().toString()));
        view.findViewById(R.id.googleSignUp).setOnClickListener(v -> {
            GoogleSignInAccount account = signIn();
            if (account != null) new SignUpCallbacks(this, account).onSignedIn();
        });
        view.findViewById(R.id.toLogin).setOnClickListener(v -> openFragment(new LoginFragment()));
        return view;
    }

    /**
     * One generator is shared: the request receives it, and a 15-character random string drawn
     * from it is passed as the request's last argument.
     */
    private void signUp(String name, String email) {
        RandomStringGenerator generator = new RandomStringGenerator();
        progressDialog.show();
        RegisterUserRequest request = new RegisterUserRequest(this, Request.Method.POST, ApiEndpoints.SIGN_UP, response -> {
            // Dismissing before parsing means a malformed reply cannot leave the dialog, which the
            // user cannot cancel, on screen.
            progressDialog.dismiss();
            try {
                String message = new JSONObject((String) response).getString("message");
                if (message.equals("Success")) {
                    SharedPreferences.Editor editor = context.getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("isLoggedIn", true);
                    editor.putString("email", email);
                    editor.apply();
                    openFragment(new EarnFragment());
                } else {
                    // Any message other than Success is shown to the user exactly as the server
                    // sent it.
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            progressDialog.dismiss();
            Toast.makeText(context, "Try Again Later", Toast.LENGTH_SHORT).show();
        }, generator, name, email, generator.generate(15));
        Volley.newRequestQueue(context).add(request);
    }

    /**
     * Forwards to openFragment and adds nothing.
     */
    public void replaceFragment(Fragment fragment) {
        openFragment(fragment);
    }
}
