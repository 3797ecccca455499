/*
 * Shared base for the login and sign-up screens. It holds the context, a blocking progress dialog
 * and the password field, captures a date and time stamp once, and handles the server's answer to
 * a referral sign-up. Subclasses must call setUp from onCreateView before anything else, because
 * every other member reads the fields it fills. A successful or already-registered outcome ends by
 * swapping the screen for EarnFragment through openFragment.
 */
package app.rewards;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.mjm.earnmoney.everycash.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.earn.rewards.EarnFragment;

public abstract class AccountFragment extends Fragment {
    public Context context;
    public ProgressDialog progressDialog;
    public EditText passwordField;
    public String date;
    public String time;

    /**
     * requireActivity throws if the fragment is not attached, so this must run during or after
     * onCreateView. The dialog cannot be cancelled by the user, so every path that shows it has to
     * dismiss it. Date and time are formatted once here with a fixed US locale, and every request
     * built later from this screen reuses them.
     */
    protected void setUp(EditText passwordField) {
        this.passwordField = passwordField;
        context = requireActivity();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        Date now = new Date();
        date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(now);
        time = new SimpleDateFormat("HH:mm", Locale.US).format(now);
    }

    /**
     * Returns null when sign-in fails, after telling the user with a toast, so callers must check
     * for null.
     */
    protected GoogleSignInAccount signIn() {
        GoogleSignInAccount account = GoogleSignIn.signIn(context);
        if (account == null) Toast.makeText(context, "Google Sign In Failed", Toast.LENGTH_SHORT).show();
        return account;
    }

    /**
     * Parses response as a JSON string and branches on the exact text of its message field. On
     * "Success" it runs updateReferrer and leaves the dialog showing, so the follow-up request's
     * listeners must dismiss it. "Email Already Registered" treats the account as signed in. Any
     * other message shows a generic toast. A response that is not a String throws
     * ClassCastException, which is not caught here.
     */
    public void onReferralSignUpAnswer(Object response, String email, Runnable updateReferrer) {
        try {
            String message = new JSONObject((String) response).getString("message");
            switch (message) {
                case "Success":
                    updateReferrer.run();
                    break;
                case "Email Already Registered": {
                    progressDialog.dismiss();
                    // Stores the login flag and email in the "Check" preferences; apply writes to
                    // disk asynchronously, but later reads see the new values at once.
                    SharedPreferences.Editor editor = context.getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("isLoggedIn", true);
                    editor.putString("email", email);
                    editor.apply();
                    openFragment(new EarnFragment());
                    break;
                }
                case "Some error occurred please try again":
                    progressDialog.dismiss();
                    Toast.makeText(context, "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(context, "Server Problem", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    break;
            }
        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Replaces whatever occupies R.id.container without adding the change to the back stack.
     */
    public void openFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
