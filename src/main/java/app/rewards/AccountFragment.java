package app.rewards;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.mjm.earnmoney.everycash.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import t1.g.a.b.b.a.d.c.m;

public abstract class AccountFragment extends Fragment {
    public Context context;
    public ProgressDialog progressDialog;
    public EditText passwordField;
    public String date;
    public String time;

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

    protected GoogleSignInAccount signIn() {
        GoogleSignInAccount account = m.b(context).signIn(context);
        if (account == null) Toast.makeText(context, "Google Sign In Failed", Toast.LENGTH_SHORT).show();
        return account;
    }
}
